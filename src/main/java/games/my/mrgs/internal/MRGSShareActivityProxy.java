/*
 * A short-lived activity that runs one share flow. It reads a "data" bundle holding share options
 * and an optional ResultReceiver, builds the share intent, and starts a chooser for a result under
 * request code 4342. On API 22 and above the chooser also gets an IntentSender for a broadcast to
 * MRGSShareBroadcastReceiver. When the chooser returns, the result code goes to the receiver and
 * the activity finishes; any exception while building or starting the share goes the same way as
 * RESULT_CANCELED.
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSShareOptions;
import app.misc.utils.ShareIntentFactory;

public class MRGSShareActivityProxy extends Activity {

    /**
     * May be null when the bundle has none; results are then only logged.
     */
    public ResultReceiver resultReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Bundle data = intent.getBundleExtra("data");
        // Missing data or options end the activity without any result reaching a receiver.
        if (data == null) {
            MRGSLog.error("MRGSShareActivityProxy data cannot be null.");
            finish();
            return;
        }

        final MRGSShareOptions options = data.getParcelable("options");
        if (options == null) {
            MRGSLog.error("MRGSShareActivityProxy share options cannot be null.");
            finish();
            return;
        }

        resultReceiver = data.getParcelable("resultReceiver");

        try {
            Intent shareIntent = ShareIntentFactory.createShareIntent(this, options);
            // The createChooser overload taking an IntentSender exists only from API 22, hence the
            // version split.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                startActivityForResult(Intent.createChooser(shareIntent, options.getTitle()),
                        4342);
            } else {
                Intent broadcastIntent = new Intent(this, MRGSShareBroadcastReceiver.class);
                // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
                // extras instead of keeping old ones.
                int flagsIfMutable = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The chooser fills in the chosen component, which an immutable PendingIntent
                    // drops; from API 31 mutability must be asked for.
                    flagsIfMutable |= PendingIntent.FLAG_MUTABLE;
                }
                // Request code 5743 together with the intent identifies the PendingIntent, so
                // repeated shares reuse and update the same one.
                PendingIntent pi =
                        PendingIntent.getBroadcast(this, 5743, broadcastIntent, flagsIfMutable);
                IntentSender intentSender = pi.getIntentSender();
                startActivityForResult(Intent.createChooser(shareIntent, options.getTitle(), intentSender),
                        4342);
            }
        } catch (Exception e) {
            MRGSLog.error("MRGSShareActivityProxy, share failed, cause: " + e);
            // Routing the failure through onActivityResult reuses its path: the receiver gets
            // RESULT_CANCELED and the activity finishes.
            onActivityResult(4342, RESULT_CANCELED, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through with no action, leaving the activity open.
        switch (requestCode) {
            case 4342:
                MRGSLog.d("MRGSShareActivityProxy, share result: " + resultCode);
                if(resultReceiver != null) {
                    // Only the result code is passed on; no result bundle is attached.
                    resultReceiver.send(resultCode, null);
                }
                // Skips finish when the activity is already finishing.
                if(!isFinishing()) {
                    finish();
                }
                break;
        }
    }
}
