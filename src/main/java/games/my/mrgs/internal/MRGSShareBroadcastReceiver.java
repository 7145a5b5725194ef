/*
 * Logs the app component that the user picked in a share chooser and takes no other action.
 */
package games.my.mrgs.internal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import games.my.mrgs.MRGSLog;

/**
 * Told by the share chooser which target the user picked.
 */
public class MRGSShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing EXTRA_CHOSEN_COMPONENT logs null instead of failing.
        ComponentName chosen = intent == null ? null : intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        MRGSLog.d("MRGSShareBroadcastReceiver chosen component: " + chosen);
    }
}
