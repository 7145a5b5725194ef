/*
 * Applies a sale opt-in or opt-out to the Chartboost SDK entirely through reflection. Each public
 * call first looks up the consent enum constant and wraps it in a CCPA object built with its
 * one-argument constructor. It then passes that object and the Activity to
 * Reflection.addChartboostConsent, with Context and DataUseConsent as the parameter types. Any
 * throwable along the way is caught and logged, so none reaches the caller.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.Reflection;

class ChartboostPrivacyV8 extends BasePrivacy {

    private static final String LIBRARY_CLASS = "com.chartboost.sdk.Chartboost";

    private static final String CCPA_CLASS = "com.chartboost.sdk.Privacy.model.CCPA";
    private static final String DATA_USE_CONSENT_CLASS = "com.chartboost.sdk.Privacy.model.DataUseConsent";
    private static final String CONSENT_ENUM = "com.chartboost.sdk.Privacy.model.CCPA$CCPA_CONSENT";

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    public ChartboostPrivacyV8(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Builds the CCPA object through the public constructor whose only parameter is the consent
     * enum type. If loading or construction fails, the error is logged and null is returned,
     * unless Reflection.throwOnFailure is set, in which case it is rethrown wrapped in a
     * RuntimeException.
     */
    private Object getDataUseConsentObject(Object optOptSaleValue) throws ClassNotFoundException {
        Class classCCPAConsent = Class.forName(CONSENT_ENUM);
        Class[] constructorParams = new Class[1];
        constructorParams[0] = classCCPAConsent;
        Object[] constructorWithValueParam = new Object[1];
        constructorWithValueParam[0] = optOptSaleValue;
        Object ccpa = null;
        try {
            Class classCCPA = Reflection.ClassCache.loadClass(CCPA_CLASS);
            ccpa = classCCPA.getConstructor(constructorParams).newInstance(constructorWithValueParam);
        } catch (Exception e) {
            MRGSLog.error(String.format("[REFLECTION] Fail to create instance of class %s via reflection", CCPA_CLASS), e);
            if (Reflection.throwOnFailure) {
                throw new RuntimeException(e);
            }
        }
        return ccpa;
    }

    private Object getOptInSaleEnum() throws ClassNotFoundException {
        // The raw Class cast lets Enum.valueOf work on an enum type known only at run time. A
        // missing constant name throws IllegalArgumentException, which the callers' catch logs.
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPT_IN_SALE");
    }

    private Object getOptOutSaleEnum() throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPT_OUT_SALE");
    }

    @Override
    public void allowShareData() {
        try {
            Class[] classesConsent = new Class[2];
            classesConsent[0] = Context.class;
            // These two types are the parameter signature handed to addChartboostConsent alongside
            // the Activity and the consent object.
            classesConsent[1] = Class.forName(DATA_USE_CONSENT_CLASS);

            Object dataUseConsentObject = getDataUseConsentObject(getOptInSaleEnum());
            Reflection.addChartboostConsent(classesConsent, activity, dataUseConsentObject);

            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override
    public void preventShareData() {
        try {
            Class[] classesConsent = new Class[2];
            classesConsent[0] = Context.class;
            classesConsent[1] = Class.forName(DATA_USE_CONSENT_CLASS);

            Object dataUseConsentObject = getDataUseConsentObject(getOptOutSaleEnum());
            Reflection.addChartboostConsent(classesConsent, activity, dataUseConsentObject);

            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
