/*
 * Starts the SDK: queues the caller's runnable on the main thread, logs an info line containing
 * the SDK version, schedules DeferredStart on a background thread after the ServiceLocator delay
 * and queues SessionInitializer on the main thread. It also advances AdQualityManager's shared
 * branchSeed and branchState counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class InitTask extends Task {
    public AdQualityManager manager;
    public final Runnable runnable;
    public Context context;

    public InitTask(AdQualityManager manager, Runnable r, Context context) {
        this.manager = manager;
        this.runnable = r;
        this.context = context;
    }

    @Override
    public void run() {
        // Posted before the logging and scheduling, so the caller's runnable enters the
        // main-thread queue ahead of SessionInitializer.
        ThreadHandler.runOnMainThread(new ForwardRunnableTask(this));

        AdQualityManager manager = this.manager;
        Context context = this.context;

        // branchState becomes (branchSeed + 85) % 128; for example, a seed of 15 gives 100.
        int seed = AdQualityManager.branchSeed + 85;
        AdQualityManager.branchState = seed % 128;
        int seedParity = seed % 2;
        // For key-repeat timeouts below 65536 the shift is 0, so s is -113; i4 is -1 because
        // makeMeasureSpec(0, 0) is 0.
        short s = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 113);
        int i2 = KeyEvent.keyCodeFromString("") + 769330317;
        int i3 = (android.os.Process.myPid() >> 22) + 659097272;
        int i4 = -1 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte b = (byte) TextUtils.indexOf("", "", 0, 0);
        Object[] tagOut = new Object[1];
        AdQualityManager.decodeBytes(b, s, i2, i3, i4, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder var16 = new StringBuilder();
        int i5 = KeyEvent.normalizeMetaState(0) + 36;
        int i6 = TextUtils.indexOf("", '0') + 90;
        int i7 = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] prefixOut = new Object[1];
        AdQualityManager.decodeText(i5, true, "", i6, i7, prefixOut);
        // The message is a decoded prefix, then the SDK version, then a decoded suffix; the tag
        // comes from decodeBytes.
        StringBuilder message = var16.append(((String) prefixOut[0]).intern()).append(IronSourceAdQuality.getSDKVersion());
        int i8 = (KeyEvent.getMaxKeyCode() >> 16) + 15;
        int i9 = TextUtils.indexOf("", "") + 58;
        int i10 = KeyEvent.getDeadChar(0, 0) + 10;
        Object[] suffixOut = new Object[1];
        AdQualityManager.decodeText(i8, false, "", i9, i10, suffixOut);
        Logger2.logInfoAlways(tag, message.append(((String) suffixOut[0]).intern()).toString());
        ThreadHandler.postToBackgroundDelayed(new DeferredStart(manager), ServiceLocator.getInstance().getDelay());
        ThreadHandler.runOnMainThread(new SessionInitializer(manager, context));
        int state = AdQualityManager.branchState;
        int next = state + 79;
        AdQualityManager.branchSeed = next % 128;
        // With next even, branchSeed is set to (state + 27) % 128 and the method returns normally.
        if ((next % 2 != 0 ? 26 : 47) == 47) {
            state += 27;
            AdQualityManager.branchSeed = state % 128;
            int stateParity = state % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
