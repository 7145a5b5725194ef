package games.my.mrgs.coppa;

import android.app.Activity;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;

import app.coppa.CoppaController;

/**
 * Public face of the COPPA module; the concrete behaviour is CoppaController's.
 */
public abstract class MRGSCOPPA {

    public static CoppaController instance;

    /**
     * Lazy singleton with double-checked locking. A local copy keeps the field to a single read on
     * the fast path. The field is not volatile and is public, so it can also be set from outside.
     */
    @NonNull
    public static MRGSCOPPA getInstance() {
        CoppaController localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSCOPPA.class) {
                if ((localInstance = instance) == null) {
                    instance = localInstance = new CoppaController();
                }
            }
        }

        return localInstance;
    }

    /**
     * Set listener which will tell you when the COPPA flow finished or failed
     */
    public abstract void setOnShowResultListener(OnShowResultListener listener);


    /**
     * Presumably needs to be called before showing the flow; this code does not enforce that.
     */
    public abstract void setUp(@NonNull String mrgsAppId, @NonNull String mrgsAppSecret);

    /**
     * Show user's compliance flow
     * @param activity
     */
    public abstract void showCoppaFlowIfNeed(@NonNull Activity activity);

    /**
     * Show user's compliance flow
     * @param activity
     * @param callback
     */
    public abstract void showCoppaFlowIfNeed(Activity activity,
                                             OnShowResultCallback callback);

    /**
     * Returns the COPPA parameters
     * @return
     */
    @NonNull
    public abstract MRGSCOPPAParameters getParameters();


    public interface OnShowResultCallback {
        void onShowResult(MRGSCOPPAShowResult showResult, MRGSError e);
    }

    public interface OnShowResultListener {
        /**
         * Callback that is called when the user completes the compliance flow
         */
        void onShowFinished(@NonNull MRGSCOPPAShowResult result);

        void onShowFailed(@NonNull MRGSError error);
    }


}
