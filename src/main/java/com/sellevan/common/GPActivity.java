/*
 * Gates analytics and advertising-ID collection on two separate signals: the game's own GDPR
 * acceptance through startWithGDPRAccepted, and a consent map through setFirebaseConsent or
 * updateFirebaseConsentByGoogle. Each signal calls tryResolveAdvertisingId and tryStartFirebase,
 * and these act only once their own preconditions hold. Firebase work then runs on one
 * single-thread executor, so consent is applied before collection, user IDs, events and
 * app-instance-ID requests, in the order they were queued. The advertising ID and app instance ID
 * start as "pending" and are filled by background callbacks that hold the activity only weakly. It
 * also registers platform extensions at class load and runs the Play in-app review flow, reporting
 * failures to native code on the game thread.
 */
package com.sellevan.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.DRATATIA.Log;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalsatix.Activity;
import com.jalsatix.FirebasePNPlatformExtension;
import com.jalsatix.GPSPlatformExtension;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import playreview.ReviewClient;

public abstract class GPActivity extends GPBaseActivity {
    /**
     * fetchAdIdAsync discards an advertising ID equal to this constant, the same as an empty one,
     * leaving the result null.
     */
    private static final String ZERO_AD_ID = "00000000-0000-0000-0000-000000000000";
    private static final String AD_TAG = "Ad";
    private static final String FIREBASE_TAG = "Firebase";

    /**
     * One shared thread runs Firebase tasks one at a time in submission order, so the
     * initialization task's setConsent runs before any event or user-ID task queued after
     * m_firebase_started became true.
     */
    private static final ExecutorService FIREBASE_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * The advertising-ID lookup blocks, so it runs on its own thread and never delays queued
     * Firebase tasks.
     */
    private static final ExecutorService SDK_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Created lazily by getFirebaseAnalytics; volatile lets the unlocked first read in that method
     * see a fully published instance.
     */
    private static volatile FirebaseAnalytics s_firebase_analytics;
    /**
     * Null until setFirebaseConsent's UI-thread runnable stores a copy; tryStartFirebase refuses
     * to start while it is null.
     */
    private Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> m_firebase_consent;
    /**
     * Kept so that tryStartFirebase can apply a user ID registered before analytics started.
     */
    private volatile String m_pending_firebase_user_id;
    private boolean m_game_gdpr_accepted;
    private boolean m_firebase_event_skip_logged;
    /**
     * Mirrors whether ANALYTICS_STORAGE is GRANTED in the latest consent; checked before an
     * instance-ID request and again in its completion callback, so a revocation in between turns
     * the result into "".
     */
    private volatile boolean m_analytics_storage_granted;
    /**
     * Set to true once by tryStartFirebase and never reset; while false, events are dropped and
     * user IDs are only cached.
     */
    private volatile boolean m_firebase_started;
    /**
     * True while a lookup runs; together with the "pending" check it keeps tryResolveAdvertisingId
     * from starting a second lookup.
     */
    private volatile boolean m_gaid_request_in_flight;
    private volatile boolean m_firebase_id_request_in_flight;
    /**
     * "pending" until the lookup finishes, then the usable ID or null, never "pending" again.
     */
    private volatile String adv_id = "pending";
    /**
     * "pending" until a request finishes or consent denies analytics storage, then the ID, or ""
     * on cancellation, failure, a null result or missing consent.
     */
    private volatile String firebase_app_instance_id = "pending";
    FlurryApi m_flurry_api;

    static {
        Activity.registerPlatformExtension(new FirebasePNPlatformExtension());
        Activity.registerPlatformExtension(new GPSPlatformExtension());
        Activity.registerPlatformExtension(new IAPPlatformExtension());
        Activity.registerPlatformExtension(new FacebookPlatformExtension());
    }

    /**
     * Catches and logs any exception under the action label, so a failing task does not escape
     * into the executor thread and later queued tasks still run.
     */
    private static void executeFirebaseTask(String action, Runnable task) {
        FIREBASE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception exception) {
                    Log.e(FIREBASE_TAG, action + " failed: " + exception.toString());
                }
            }
        });
    }

    /**
     * The caller passes the application context and the activity is held only through a
     * WeakReference, so the pending lookup does not keep a destroyed activity alive; if the
     * activity is collected first, the result is dropped.
     */
    private void fetchAdIdAsync(Context appContext) {
        WeakReference<GPActivity> activityRef = new WeakReference<>(this);
        SDK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // adId stays null unless the ID is non-empty, is not ZERO_AD_ID and
                // limit-ad-tracking is off; a valid ID with isLimitAdTrackingEnabled true still
                // yields null.
                String adId = null;
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                    if (adInfo != null) {
                        Log.i(AD_TAG, "info id=" + adInfo.getId()
                                + ", isLimitAdTrackingEnabled=" + adInfo.isLimitAdTrackingEnabled());
                        String candidateAdId = adInfo.getId();
                        if (!TextUtils.isEmpty(candidateAdId)
                                && !ZERO_AD_ID.equals(candidateAdId)
                                && !adInfo.isLimitAdTrackingEnabled()) {
                            adId = candidateAdId;
                        }
                    }
                } catch (IOException e) {
                    Log.e(AD_TAG, "getAdvertisingId failed: " + e.toString());
                } catch (GooglePlayServicesNotAvailableException e) {
                    Log.e(AD_TAG, "getAdvertisingId failed: " + e.toString());
                } catch (GooglePlayServicesRepairableException e) {
                    Log.e(AD_TAG, "getAdvertisingId failed: " + e.toString());
                } catch (Exception e) {
                    Log.e(AD_TAG, "getAdvertisingId failed: " + e.toString());
                }

                Log.d(AD_TAG, adId == null ? "AdId: null" : "AdId: " + adId);

                GPActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                // Storing null rather than "pending" makes a failed lookup final, because
                // tryResolveAdvertisingId only starts while adv_id is still "pending".
                activity.adv_id = adId;
                activity.m_gaid_request_in_flight = false;
                Log.d(AD_TAG, "result " + (activity.adv_id != null ? "AdId: " + activity.adv_id : "AdId: null"));
            }
        });
    }

    /**
     * Double-checked locking: the fast path reads the volatile field without a lock, and the
     * re-read under the class lock keeps two racing threads from both calling getInstance.
     */
    private static FirebaseAnalytics getFirebaseAnalytics(Context context) {
        FirebaseAnalytics analytics = s_firebase_analytics;
        if (analytics != null) {
            return analytics;
        }

        synchronized (GPActivity.class) {
            analytics = s_firebase_analytics;
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                s_firebase_analytics = analytics;
            }
            return analytics;
        }
    }

    /**
     * At most one getAppInstanceId request is outstanding, and none is made without
     * analytics-storage consent; the completion listener runs on FIREBASE_EXECUTOR, so it is
     * serialized with the other Firebase tasks.
     */
    private void requestFirebaseAppInstanceId(Context appContext) {
        if (!m_analytics_storage_granted) {
            return;
        }
        if (m_firebase_id_request_in_flight) {
            return;
        }

        m_firebase_id_request_in_flight = true;
        Log.i(FIREBASE_TAG, "Requesting app instance ID, thread=" + Thread.currentThread().getName());
        WeakReference<GPActivity> activityRef = new WeakReference<>(this);
        try {
            getFirebaseAnalytics(appContext).getAppInstanceId().addOnCompleteListener(FIREBASE_EXECUTOR, new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    GPActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }

                    // The flag is cleared before the consent check, so every completion path
                    // allows a later request.
                    activity.m_firebase_id_request_in_flight = false;
                    // Consent may have been revoked while the request was pending; the result is
                    // then discarded and "" stored.
                    if (!activity.m_analytics_storage_granted) {
                        activity.firebase_app_instance_id = "";
                        return;
                    }

                    // Only a successful task with a non-null result yields an ID; a cancelled,
                    // failed or throwing completion stores "".
                    try {
                        if (task.isCanceled()) {
                            Log.w("GetFirebaseIdTask", "was cancelled");
                            activity.firebase_app_instance_id = "";
                        } else if (task.isSuccessful()) {
                            String id = task.getResult();
                            activity.firebase_app_instance_id = id == null ? "" : id;
                        } else {
                            Log.w("GetFirebaseIdTask", "was failed");
                            activity.firebase_app_instance_id = "";
                        }
                    } catch (Exception exception) {
                        Log.e(FIREBASE_TAG, "get app instance ID completion failed: " + exception.toString());
                        activity.firebase_app_instance_id = "";
                    }
                    Log.i(FIREBASE_TAG, "App instance ID request completed, id_available="
                            + !TextUtils.isEmpty(activity.firebase_app_instance_id));
                }
            });
        } catch (Exception exception) {
            // If registering the listener throws, no callback will ever clear the flag, so it is
            // reset here; otherwise every later request would return early.
            m_firebase_id_request_in_flight = false;
            firebase_app_instance_id = "";
            Log.e(FIREBASE_TAG, "get app instance ID request failed: " + exception.toString());
        }
    }

    /**
     * Depends only on game GDPR acceptance, not on the consent map; with the in-flight flag and
     * the "pending" check, one lookup per instance is started.
     */
    private void tryResolveAdvertisingId() {
        if (!m_game_gdpr_accepted || m_gaid_request_in_flight || !"pending".equals(adv_id)) {
            return;
        }

        adv_id = "pending";
        m_gaid_request_in_flight = true;
        Log.i(FIREBASE_TAG, "Requesting GAID after game GDPR acceptance, independently from optional SDK consent");
        fetchAdIdAsync(getApplicationContext());
    }

    /**
     * Needs both gates, so whichever of startWithGDPRAccepted and setFirebaseConsent arrives
     * second starts analytics. Consent, the storage flag and the pending user ID are copied on the
     * calling thread, so the queued task uses values as of scheduling. For example, consent with
     * ANALYTICS_STORAGE DENIED followed by GDPR acceptance starts analytics, applies that consent,
     * skips the instance-ID request and stores "".
     */
    private void tryStartFirebase() {
        if (m_firebase_started) {
            return;
        }
        if (!m_game_gdpr_accepted) {
            Log.i(FIREBASE_TAG, "Analytics remains disabled until game GDPR is accepted");
            return;
        }
        if (m_firebase_consent == null) {
            Log.i(FIREBASE_TAG, "Analytics remains disabled until Didomi consent is available");
            return;
        }

        Log.i(FIREBASE_TAG, "Scheduling Analytics initialization after both consent gates");
        Context appContext = getApplicationContext();
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentCopy = new EnumMap<>(m_firebase_consent);
        // get returns null for a missing key, and null is not GRANTED, so a map without
        // ANALYTICS_STORAGE counts as denied.
        boolean analyticsStorageGranted = consentCopy.get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE)
                == FirebaseAnalytics.ConsentStatus.GRANTED;
        String pendingFirebaseUserId = m_pending_firebase_user_id;
        // Set before queuing, so any event or user-ID task sent from now on lands behind the
        // initialization task on the same executor.
        m_firebase_started = true;

        executeFirebaseTask("initialize analytics", new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics analytics = getFirebaseAnalytics(appContext);
                analytics.setConsent(consentCopy);
                Log.i(FIREBASE_TAG, "Consent applied before Analytics collection");
                analytics.a.zzq(Boolean.TRUE);
                Log.i(FIREBASE_TAG, "Analytics collection enabled, thread="
                        + Thread.currentThread().getName());
                if (!TextUtils.isEmpty(pendingFirebaseUserId)) {
                    analytics.a.zzo(pendingFirebaseUserId);
                }
                if (analyticsStorageGranted) {
                    requestFirebaseAppInstanceId(appContext);
                }
            }
        });
        // FlurryApi's onActivityCreate runs only after both consent gates have passed.
        create_FlurryApi().onActivityCreate(this);

        // Reads the field updated by the latest setFirebaseConsent, not the local snapshot.
        if (!m_analytics_storage_granted) {
            firebase_app_instance_id = "";
            Log.i(FIREBASE_TAG, "App instance ID request skipped without analytics storage consent");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// Native library loading and FlurryApi construction happen before super.onCreate; no
    	// Firebase work starts here.
    	ensureLoadLibrary();
        m_flurry_api=new FlurryApi(get_Flurry_appKey());

        Log.i(
            FIREBASE_TAG,
            "Analytics initialization deferred until GDPR consent, thread=" + Thread.currentThread().getName()
        );
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();        
    }
    
    @Override
    public void onStart()
    {        
        super.onStart();        
    }

    @Override
    public void onStop()
    {        
        super.onStop();        
    }

    @Override
    public void onPause()
    {
        super.onPause();        
    }

    @Override
    public void onResume()
    {
        super.onResume();        
    }    

    /**
     * Called from onCreate before super.onCreate, so implementations must not rely on state set up
     * by the base class's onCreate.
     */
    public abstract String get_Flurry_appKey();

    /**
     * Creates the FlurryApi only when the field is null; since onCreate already sets it, this
     * normally returns the instance made there.
     */
    public FlurryApi create_FlurryApi(){
        if(m_flurry_api == null)
          m_flurry_api=new FlurryApi(get_Flurry_appKey());
          
        return m_flurry_api;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {         
        super.onWindowFocusChanged(hasFocus);        
    }

    /**
     * The ID is always cached, so a later start applies the latest value; once started, it is also
     * queued on the Firebase executor behind initialization.
     */
    public void registerFirebaseUser(final String firebaseUserId) {
        m_pending_firebase_user_id = firebaseUserId;
        if (!m_firebase_started) {
            Log.i(FIREBASE_TAG, "User ID cached until Analytics initialization");
            return;
        }

        final Context appContext = getApplicationContext();
        executeFirebaseTask("set user id", new Runnable() {
            @Override
            public void run() {
                getFirebaseAnalytics(appContext).a.zzo(firebaseUserId);
            }
        });
    }

    /**
     * Events sent before start are dropped, not queued, and the warning is logged once per
     * instance. Only String, Integer, Long, Boolean and Double values are copied; nested objects,
     * arrays and JSONObject.NULL are skipped. For example {"level":3,"name":"x","tags":[1]} gives
     * a bundle with int level 3 and string name "x". Malformed JSON is logged under "fb" and no
     * event is sent.
     */
    public void sendFirebaseEvent(final String firebaseEventName, final String firebaseJsonData) {
        if (!m_firebase_started) {
            if (!m_firebase_event_skip_logged) {
                m_firebase_event_skip_logged = true;
                Log.w(FIREBASE_TAG, "Firebase events are skipped until Analytics initialization");
            }
            return;
        }

        final Context appContext = getApplicationContext();
        executeFirebaseTask("log event", new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(firebaseJsonData);
                    Bundle bundle = new Bundle();
                    Iterator<String> iterator = jsonObj.keys();
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        Object v = jsonObj.get(key);

                        if (v instanceof String) {
                            bundle.putString(key, (String)v);
                        } else if (v instanceof Integer) {
                            bundle.putInt(key, (Integer)v);
                        } else if (v instanceof Long) {
                            bundle.putLong(key, (Long)v);
                        } else if (v instanceof Boolean) {
                            bundle.putBoolean(key, (Boolean)v);
                        } else if (v instanceof Double) {
                            bundle.putDouble(key, (Double)v);
                        }
                    }
                    getFirebaseAnalytics(appContext).a.zzh(firebaseEventName, bundle);
                } catch (Exception e) {
                    Log.e("fb", e.toString());
                }
            }
        });
    }

    /**
     * A null map is ignored. EnumMap's copy constructor throws for an empty map that is not itself
     * an EnumMap, so such a map is logged and rejected. All field updates then happen on the UI
     * thread.
     */
    public void setFirebaseConsent(final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map) {
        if (map == null) {
            return;
        }

        final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentCopy;
        try {
            consentCopy = new EnumMap<>(map);
        } catch (Exception exception) {
            Log.e(FIREBASE_TAG, "Invalid consent map: " + exception.toString());
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_firebase_consent = consentCopy;
                final boolean analyticsStorageGranted = consentCopy.get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE)
                        == FirebaseAnalytics.ConsentStatus.GRANTED;
                m_analytics_storage_granted = analyticsStorageGranted;
                // Revocation clears any instance ID already obtained.
                if (!m_analytics_storage_granted) {
                    firebase_app_instance_id = "";
                }
                Log.i(FIREBASE_TAG, "Consent received, started=" + m_firebase_started
                        + ", thread=" + Thread.currentThread().getName());

                // Consent arrival also retries the advertising-ID lookup, although that lookup
                // depends only on game GDPR acceptance.
                tryResolveAdvertisingId();
                // Before start, this consent may complete the gates; tryStartFirebase applies
                // consentCopy itself, so no separate update is queued.
                if (!m_firebase_started) {
                    tryStartFirebase();
                    return;
                }

                final Context appContext = getApplicationContext();
                // Already started: the new consent is pushed to Analytics.
                // requestFirebaseAppInstanceId rechecks the volatile flag, so a revocation queued
                // later still stops the request.
                executeFirebaseTask("update consent", new Runnable() {
                    @Override
                    public void run() {
                        getFirebaseAnalytics(appContext).setConsent(consentCopy);
                        Log.i(FIREBASE_TAG, "Updated consent applied to Analytics");
                        if (analyticsStorageGranted) {
                            requestFirebaseAppInstanceId(appContext);
                        }
                    }
                });
            }
        });
    }

    /**
     * Purposes map to ANALYTICS_STORAGE, and agreement maps to the three ad types; for example
     * (true, false) gives ANALYTICS_STORAGE DENIED and AD_STORAGE, AD_USER_DATA and
     * AD_PERSONALIZATION GRANTED.
     */
    public void updateFirebaseConsentByGoogle(boolean didAcceptAgree, boolean didAcceptPurposes) {
        Log.i(FIREBASE_TAG, "Consent status received: google=" + didAcceptAgree + ", analytics=" + didAcceptPurposes);
        EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);

        FirebaseAnalytics.ConsentStatus statusAnalytics = didAcceptPurposes ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        FirebaseAnalytics.ConsentStatus statusAds = didAcceptAgree ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        consent.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, statusAnalytics);
        consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, statusAds);
        consent.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, statusAds);
        consent.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, statusAds);

        setFirebaseConsent(consent);
    }

    @Override
    public boolean showAppReview(long delegate) {
        Log.i("review", "showAppRewiew");
        boolean isSuccess = false;
        try {
            Context ctx = this.getApplicationContext();
            if (ctx == null)
                ctx = this;
            ReviewManager manager = new com.google.android.play.core.review.b_2(new ReviewClient(ctx));
            manager.requestReviewFlow()
                    .addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                        @Override
                        public void onComplete(Task<ReviewInfo> task) {
                            if (task.isSuccessful()) {
                                Log.i("review", "requestReviewFlow success");
                                // We got the ReviewInfo object
                                ReviewInfo reviewInfo = task.getResult();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The review flow needs the activity itself rather than
                                        // the application context, so it is launched from the UI
                                        // thread with GPActivity.this.
                                        Task<Void> flow = manager.launchReviewFlow(GPActivity.this, reviewInfo);
                                        Log.i("review", "reviewInfo: " + reviewInfo.toString());
                                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                // Only a failed flow is reported to native code;
                                                // success is only logged.
                                                if (task.isSuccessful()) {
                                                    Log.i("review", "launchReviewFlow complete success");
                                                } else {
                                                    Log.i("review", "launchReviewFlow complete failed");
                                                    runOnGameThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            onShowAppReviewFailed(delegate);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                Log.i("review", "requestReviewFlow failed: " + task.getException().toString());
                                runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onShowAppReviewFailed(delegate);
                                    }
                                });
                            }
                        }
                    });
            isSuccess = true;
        } catch (Exception exception) {
            Log.e("review", "showAppRewiew failed: " + exception.toString());
        }

        return isSuccess;
    }

    @Override
    public void startWithGDPRAccepted(boolean a_is_from_dialog) {
        // The base class runs first, then the flag is set, because tryResolveAdvertisingId and
        // tryStartFirebase both return early while it is false.
        Log.i("activity", "GP startWithGDPRAccepted");
        super.startWithGDPRAccepted(a_is_from_dialog);
        m_game_gdpr_accepted = true;
        Log.i(FIREBASE_TAG, "Game GDPR accepted, fromDialog=" + a_is_from_dialog
                + ", thread=" + Thread.currentThread().getName());
        tryResolveAdvertisingId();
        tryStartFirebase();
    }

    /**
     * Returns "pending" while unresolved, null when no usable ID was obtained, or the ID.
     */
    public String getAdId() {
        return adv_id;
    }

    /**
     * Returns "pending", "" when unavailable or not consented, or the ID.
     */
    public String getFirebaseAppInstanceId() {
        return firebase_app_instance_id;
    }

    /**
     * Implemented in native code; here it is called only via runOnGameThread when the review flow
     * fails.
     */
    private static native void onShowAppReviewFailed(long delegate);
}
