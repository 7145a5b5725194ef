/*
 * Builds the list of privacy adapters for the SDKs present in the app. The constructor checks for
 * IronSource first, then walks every Adapters entry in declaration order. It creates each adapter
 * reflectively through its one-argument Activity constructor and keeps only those whose library
 * class is found. When IronSource is present, any network with an IronSource adapter class on the
 * classpath is skipped, except MyTarget, which is always checked directly. The resulting libraries
 * list is the mediator's only state.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.app.Activity;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.Reflection;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Locale;

public final class PrivacyMediator {
    public ArrayList<PrivacyLibrary> libraries;

    /**
     * Each entry pairs an adapter class with a name. The name is also used to build the IronSource
     * adapter class name, so its exact spelling and case matter. Both Chartboost entries share one
     * name.
     */
    public enum Adapters {
        AD_MOB(AdMobilePrivacy.class, "AdMob"),
        APP_LOVIN(AppLovinPrivacy.class, "AppLovin"),
        APPS_FLYER(AppsFlyerPrivacy.class, "AppsFlyer"),
        CHARTBOOST_V8(ChartboostPrivacyV8.class, "Chartboost"),
        CHARTBOOST_V9(ChartboostPrivacyV9.class, "Chartboost"),
        FACEBOOK(FacebookPrivacy.class, "Facebook"),
        FIREBASE_ANALYTICS(FirebaseAnalyticsPrivacy.class, "FirebaseAnalytics"),
        FLURRY(FlurryPrivacy.class, "Flurry"),
        FYBER(FyberPrivacy.class, "Fyber"),
        MINTEGRAL(MintegralPrivacy.class, "Mintegral"),
        MY_TARGET(MyTargetPrivacy.class, "MyTarget"),
        TAPJOY(TapJoyPrivacy.class, "Tapjoy"),
        UNITY_ADS(UnityAdsPrivacy.class, "UnityAds"),
        VUNGLE(VunglePrivacy.class, "Vungle"),
        TAPPX(TappxPrivacy.class, "Tappx"),
        OGURY(OguryPrivacy.class, "Ogury");

        Adapters(Class<? extends BasePrivacy> classPrivacy, String id) {
            this.name = id;
            this.privacyClass = classPrivacy;
        }

        public Class<? extends BasePrivacy> privacyClass;
        public String name;
    }

    /**
     * Any failure to find or invoke the Activity constructor is logged and yields null, which
     * callers must check.
     */
    public static PrivacyLibrary createPrivacyLibrary(@NonNull Class<? extends BasePrivacy> privacyClass,
                                                      @NonNull Activity activity) {
        PrivacyLibrary privacy = null;
        try {
            Class[] constructorParams = new Class[1];
            constructorParams[0] = Activity.class;
            Object[] constructorValues = new Object[1];
            constructorValues[0] = activity;
            Constructor<? extends BasePrivacy> constructor = privacyClass.getDeclaredConstructor(constructorParams);
            privacy = constructor.newInstance(constructorValues);
            MRGSLog.vp("PrivacyMediator PrivacyLibrary CREATED: " + privacyClass.getName());
        } catch (Exception ex) {
            MRGSLog.error("PrivacyMediator", ex);
        }
        return privacy;
    }

    public PrivacyMediator(@NonNull Activity activity) {
        libraries = new ArrayList<>();

        //SPECIAL CASE
        //IRONSOURCE
        PrivacyLibrary ironSourcePrivacyLibrary = new IronSourcePrivacy(activity);
        boolean isIronSourceSDKExists = false;
        if (ironSourcePrivacyLibrary.isLibraryExists()) {
            libraries.add(ironSourcePrivacyLibrary);
            isIronSourceSDKExists = true;
        }

        //OTHERS
        for (PrivacyMediator.Adapters adapter : PrivacyMediator.Adapters.values()) {
            // MyTarget skips the IronSource adapter check and is added whenever its own SDK is
            // found.
            if (adapter == PrivacyMediator.Adapters.MY_TARGET) {
                PrivacyLibrary privacyLibrary = createPrivacyLibrary(adapter.privacyClass, activity);
                if (privacyLibrary != null && privacyLibrary.isLibraryExists()) {
                    libraries.add(privacyLibrary);
                }
            } else {
                if (isIronSourceSDKExists) {
                    // A network already handled by its IronSource adapter is skipped
                    String userExistAdapterClass = "com.ironsource.adapters." +
                            adapter.name.toLowerCase(Locale.ENGLISH) + "." +
                            adapter.name + "Adapter";
                    // For the name Vungle this checks
                    // com.ironsource.adapters.vungle.VungleAdapter. Locale.ENGLISH keeps the
                    // lowercase package segment the same under locales such as Turkish.
                    boolean isAdapterClassExist = Reflection.classExists(userExistAdapterClass);
                    MRGSLog.vp("PrivacyMediator" + " IronSourceAdapter " + (isAdapterClassExist ? " FOUND: " : " NOT FOUND: ") + userExistAdapterClass);
                    if (isAdapterClassExist) {
                        MRGSLog.vp("PrivacyMediator" + " skip creation PrivacyLibrary " + adapter.privacyClass.getName());
                        continue;
                    }
                }
                PrivacyLibrary privacyLibrary = createPrivacyLibrary(adapter.privacyClass, activity);
                // A null here means construction failed. It is skipped without a further message,
                // since createPrivacyLibrary already logged the error.
                if (privacyLibrary != null) {
                    if (privacyLibrary.isLibraryExists()) {
                        libraries.add(privacyLibrary);
                    } else {
                        MRGSLog.vp("PrivacyMediator" + " " + adapter.name + " not found");
                    }
                }
            }
        }
    }
}
