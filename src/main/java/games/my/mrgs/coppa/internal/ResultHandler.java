/*
 * Delivers the outcome of the COPPA flow to the registered listeners on the main thread. A sender
 * calls the static sendError or sendResult, which pack either an error parcelable or a reason
 * ordinal into a Bundle and send it through a ResultReceiver. onReceiveResult unpacks that Bundle
 * and passes the result to each listener in the list.
 */
package games.my.mrgs.coppa.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;

import java.util.ArrayList;
import java.util.List;

import games.my.mrgs.coppa.CoppaShowResult;

public class ResultHandler extends ResultReceiver {

    public final List<MRGSCOPPA.OnShowResultListener> listeners;

    /**
     * The list is kept by reference, so listeners the owner adds to it later are also notified.
     */
    public ResultHandler(@NonNull ArrayList<MRGSCOPPA.OnShowResultListener> listeners) {
        // Because the receiver is bound to the main looper, onReceiveResult runs on the UI thread
        // whichever thread sends.
        super(new Handler(Looper.getMainLooper()));
        this.listeners = listeners;
    }

    public static void sendError(ResultReceiver receiver, @NonNull MRGSError error) {
        if (receiver != null) {
            Bundle data = new Bundle();
            data.putParcelable("error", error);
            receiver.send(0, data);
        }
    }

    public static void sendResult(ResultReceiver receiver, @NonNull MRGSCOPPAShowResult.Reason result) {
        if (receiver != null) {
            Bundle data = new Bundle();
            data.putInt("result", result.ordinal());
            receiver.send(Activity.RESULT_OK, data);
        }
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle data) {
        if (data == null) {
            Log.e("COPPA", "onReceiveResult data is null");
            return;
        }

        // The error key is checked first, so a Bundle that carries both keys is reported only as a
        // failure.
        if (data.containsKey("error")) {
            MRGSError error = data.getParcelable("error");
            Log.d("MRGSCOPPA", "NotifyError " + error);
            for(MRGSCOPPA.OnShowResultListener listener : listeners) {
                listener.onShowFailed(error);
            }
        } else {
            // A missing result key falls back to UNKNOWN. The stored ordinal is valid only against
            // the Reason order that sendResult used.
            int resultId = data.getInt("result", MRGSCOPPAShowResult.Reason.UNKNOWN.ordinal());
            MRGSCOPPAShowResult.Reason reason = MRGSCOPPAShowResult.Reason.values()[resultId];
            Log.d("MRGSCOPPA", "NotifyResult " + reason.description);
            for(MRGSCOPPA.OnShowResultListener listener : listeners) {
                // Each listener gets its own CoppaShowResult, and every one wraps the same reason.
                listener.onShowFinished(new CoppaShowResult(reason));
            }
        }
    }

}
