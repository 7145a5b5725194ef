/*
 * Unpacks untyped argument lists into typed Android values and forwards them: a VideoView to
 * ViewCollector.wrap, Pair members straight back, a Context to ContextHelper.resolveContext, and a
 * context, receiver and filter to ContextHelper's register and unregister calls. BridgeBase.getAs
 * fetches each value by position and class. Each method also updates counterPrimary and
 * counterSecondary modulo 128. In getVideoView, getContextHandle and unregisterReceiver, the
 * parity of that update decides which list position is read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.util.List;

/**
 * Static helpers that unpack argument lists for video view, pair, context and broadcast receiver calls.
 */
public final class ReceiverBridge extends BridgeBase {
    /**
     * Shared step counters, kept within 0 to 127 by modulo 128; the parity of their updates picks
     * argument positions in some methods.
     */
    public static int counterSecondary;
    public static int counterPrimary;

    static {
        counterPrimary = 1;
        initialize();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionType(0L);
        Color.blue(0);
        TextUtils.getCapsMode("", 0, 0);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        // counterSecondary is still 0 here, so step is 105 and counterPrimary starts at 105.
        int step = ReceiverBridge.counterSecondary + 105;
        counterPrimary = step % 128;
        if ((step % 2 == 0 ? 74 : 33) == 74) {
            try {
                int trap = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static Object getVideoView(List<Object> clientParams) {
        int step = counterPrimary + 51;
        counterSecondary = step % 128;
        // An odd step reads position 1 and an even step reads position 0; from the initial
        // counterPrimary of 105, step is 156, so position 0 is used.
        return ViewCollector.wrap(BridgeBase.getAs(clientParams, (step % 2 != 0 ? 32 : 39) != 32 ? 0 : 1, VideoView.class));
    }

    public static Object getPairFirst(List<Object> clientParams) {
        int step = counterPrimary + 59;
        ReceiverBridge.counterSecondary = step % 128;
        if (step % 2 != 0) {}
        // Reads the Pair at position 0 and returns its first member.
        Object first = BridgeBase.getAs(clientParams, 0, Pair.class).first;
        int next = counterPrimary + 119;
        ReceiverBridge.counterSecondary = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return first;
        }
        try {
            int trap = 74 / 0;
            return first;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Object getPairSecondTimed(List<Object> clientParams) {
        // Wraps the list in an Object[] and passes two constants and the current time truncated to
        // int.
        return getPairSecond(new Object[]{clientParams}, 1302210014, -1302210014, (int) System.currentTimeMillis());
    }

    public static Object getPairSecond(Object[] args, int first, int second, int timestamp) {
        // Only args[0] is read: the list whose first element must be a Pair, whose second member
        // is returned.
        List clientParams = (List) args[0];
        int step = counterPrimary + 47;
        counterSecondary = step % 128;
        int parity = step % 2;
        Object pairSecond = BridgeBase.getAs(clientParams, 0, Pair.class).second;
        int next = counterPrimary + 95;
        counterSecondary = next % 128;
        int nextParity = next % 2;
        return pairSecond;
    }

    public static Object getContextHandle(List<Object> clientParams) {
        int step = counterPrimary + 81;
        counterSecondary = step % 128;
        // An odd step reads the Context from position 0 and an even step from position 1; either
        // way, ContextHelper resolves it before it is returned.
        Object handle = ContextHelper.resolveContext((Context) ((step % 2 != 0 ? 1 : 0) != 0 ? BridgeBase.getAs(clientParams, 0, Context.class)
                : BridgeBase.getAs(clientParams, 1, Context.class)));
        int next = counterPrimary + 63;
        counterSecondary = next % 128;
        int parity = next % 2;
        return handle;
    }

    public static Object registerReceiver(List<Object> clientParams) {
        int step = counterPrimary + 21;
        ReceiverBridge.counterSecondary = step % 128;
        int parity = step % 2;
        // Positions 0, 1 and 2 must hold the Context, the BroadcastReceiver and the IntentFilter;
        // the context is resolved before registration.
        Context context = BridgeBase.getAs(clientParams, 0, Context.class);
        BroadcastReceiver receiver = BridgeBase.getAs(clientParams, 1, BroadcastReceiver.class);
        IntentFilter filter = BridgeBase.getAs(clientParams, 2, IntentFilter.class);
        ContextHelper.registerReceiver(ContextHelper.resolveContext(context), receiver, filter);
        int next = ReceiverBridge.counterSecondary + 105;
        counterPrimary = next % 128;
        if ((next % 2 == 0 ? 33 : 94) != 33) {
            return null;
        }
        try {
            int trap = 16 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Object unregisterReceiver(List<Object> clientParams) {
        int step = ReceiverBridge.counterSecondary + 45;
        counterPrimary = step % 128;
        // An odd step takes the Context from position 0 and an even step from position 1, the same
        // position the receiver is read from below.
        Context context = (Context) ((step % 2 == 0 ? 0 : 1) != 1 ? BridgeBase.getAs(clientParams, 1, Context.class)
                : BridgeBase.getAs(clientParams, 0, Context.class));
        BroadcastReceiver receiver = BridgeBase.getAs(clientParams, 1, BroadcastReceiver.class);
        ContextHelper.unregisterReceiver(ContextHelper.resolveContext(context), receiver);
        int next = ReceiverBridge.counterSecondary + 115;
        counterPrimary = next % 128;
        if ((next % 2 == 0 ? 0 : 28) != 28) {
            try {
                int trap = 31 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    public static long getUptime() {
        int step = ReceiverBridge.counterSecondary + 11;
        counterPrimary = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            // On an odd step, the method returns TimeSource.elapsedRealtime().
            long elapsed = TimeSource.elapsedRealtime();
            int next = ReceiverBridge.counterSecondary + 25;
            counterPrimary = next % 128;
            int parity = next % 2;
            return elapsed;
        }
        TimeSource.elapsedRealtime();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initialize() {}
}
