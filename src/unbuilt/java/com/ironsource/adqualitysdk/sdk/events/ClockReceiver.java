/*
 * Forwards every received broadcast intent to EventDispatcher2.dispatch, along with two fixed ints
 * and the current time in milliseconds truncated to int.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ClockReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        EventDispatcher2.dispatch(new Object[]{intent}, -1969420552, 1969420554, (int) System.currentTimeMillis());
    }
}
