/*
 * Abstract entry of the GDPR module, with one GDPR instance created lazily under double-checked
 * locking. Callers configure the module, then show the agreement on an activity. Configuration
 * covers project id and secret, delegate or show listener, EU-only and advertising flags,
 * language, background colour and link handling. Results arrive through the delegate, the
 * OnShowListener, or a BiConsumer that receives a show result and an error. Query methods tell
 * whether and why the agreement must be shown, whether the user falls under GDPR, and what was
 * accepted, when and in which version. CCPA preferences, localizations and the automatic COPPA
 * flow are also reached here.
 */
package games.my.mrgs.gdpr;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import games.my.mrgs.MRGSError;
import games.my.mrgs.gdpr.internal.GDPR;
import games.my.mrgs.utils.optional.BiConsumer;

/**
 * Public entry of the GDPR module: setup, the agreement dialog and the stored agreement state.
 */
public abstract class MRGSGDPR {

    private static volatile MRGSGDPR instance;

    public static MRGSGDPR getInstance() {
        if (instance == null) {
            synchronized (MRGSGDPR.class) {
                if (instance == null) {
                    instance = new GDPR();
                }
            }
        }
        return instance;
    }

    public abstract void setup(Context context, String projectId, String projectSecret);

    public abstract void setDelegate(MRGSGDPRDelegate delegate);

    public abstract void setOnShowListener(OnShowListener listener);

    public abstract void onlyEU(boolean onlyEU);

    public abstract void withAdvertising(boolean advertising);

    public abstract void setLocalizationLanguage(String language);

    /**
     * Three overloads take the colour as int channels, as float channels, or as float channels
     * with alpha.
     */
    public abstract void setBackgroundColor(int red, int green, int blue);

    public abstract void setBackgroundColor(float red, float green, float blue);

    public abstract void setBackgroundColor(float red, float green, float blue, float alpha);

    public abstract void setUseWebViewForExternalLinks(boolean use);

    public abstract void setPublisherUpdateFile(String publisherUpdateHtmlContent);

    public abstract List<String> getSupportedLocalizations(Context context);

    public abstract List<MRGSGDPRLocalization> getLocalizations(Context context);

    public abstract void showAgreementAtActivity(Activity activity, String appId, String filePath);

    public abstract void showDefaultAgreementAtActivity(Activity activity, String appId);

    public abstract void showAgreement(Activity activity);

    public abstract void showAgreement(Activity activity, MRGSGDPRShowParams params);

    /**
     * The callback overloads report through a BiConsumer of show result and error instead of the
     * registered listener.
     */
    public abstract void showAgreement(Activity activity, BiConsumer<MRGSGDRPShowResult, MRGSError> callback);

    public abstract void showAgreement(Activity activity, MRGSGDPRShowParams params, BiConsumer<MRGSGDRPShowResult, MRGSError> callback);

    public abstract void openLinkInWebView(Context context, String title, String url);

    public abstract boolean shouldShowCCPAButton(Activity activity);

    public abstract void shouldShowAgreement(Activity activity, BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement> callback);

    /**
     * Both checks answer asynchronously through MRGSGDPRAsyncStatus rather than by a return value.
     */
    public abstract void checkIfUserGetsUnderGDPR(Activity activity, String projectId, MRGSGDPRAsyncStatus status);

    public abstract void shouldShowGDPR(Activity activity, String appId, boolean onlyEU, MRGSGDPRAsyncStatus status);

    public abstract void setUserHasAcceptedAgreement(Context context, boolean isAdvertising, boolean isAccepted, String appId);

    public abstract void onAgreementAccepted(Context context, boolean isAdvertising);

    public abstract void resetModule(Context context);

    public abstract int getAgreementTime(Context context);

    public abstract MRGSGDPRAcceptedAgreement getAcceptedAgreement(Context context);

    public abstract int getAgreedVersion(Context context);

    public abstract void setUserChangedCCPAPreferences(Activity activity, int preference);

    public abstract int getCurrentCCPAUserPreference(Activity activity);

    public abstract void enableAutomaticCOPPAFlow(String appId, String appSecret);

    /**
     * Listener counterpart of the callback overloads: one method receives the accepted result, the
     * other the error.
     */
    public interface OnShowListener {
        void onAgreementAccepted(MRGSGDRPShowResult result);

        void onAgreementError(MRGSError error);
    }

    /**
     * Older-style callback: it gets only the advertising flag on acceptance, and a bare notice on
     * a display error.
     */
    public interface MRGSGDPRDelegate {
        void userHasAcceptedGDPR(boolean withAdvertising);

        void errorShowingAgreement();
    }

    public interface MRGSGDPRAsyncStatus {
        void onAsyncStatus(boolean status);
    }
}
