package games.my.mrgs.gdpr.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.ConsentWrapper;
import games.my.mrgs.MRGService;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.UserDefaults;

/**
 * CCPA state: whether the user falls under CCPA (from the compliance, ConsentWrapper kind 15)
 * and the preference the user chose. Both live in the preferences "mrgsccpa".
 */
public final class CcpaManager {

    private static final String PREFS_NAME = "mrgsccpa";
    private static final String KEY_UNDER_CCPA = "is_under_ccpa";
    private static final String KEY_PREFERENCE = "user_preference";

    private static volatile CcpaManager instance;

    /**
     * The preferences of this manager.
     */
    public static final class Storage {
        @NonNull
        public UserDefaults getPreferences() {
            return UserDefaults.of(PREFS_NAME);
        }
    }

    public final Storage storage = new Storage();

    /**
     * Set once a compliance has told whether the user is under CCPA.
     */
    public volatile boolean checked = false;

    @Nullable
    public static CcpaManager getInstance() {
        return instance;
    }

    @NonNull
    public static CcpaManager getInstance(@NonNull Context context) {
        if (MRGService.getAppContext() == null) {
            ServiceImpl.setAppContext(context);
        }
        if (instance == null) {
            synchronized (CcpaManager.class) {
                if (instance == null) {
                    instance = new CcpaManager();
                }
            }
        }
        return instance;
    }

    public int getPreference() {
        return storage.getPreferences().getInt(KEY_PREFERENCE, 0);
    }

    public void setPreference(int preference) {
        storage.getPreferences().edit().putInt(KEY_PREFERENCE, preference).apply();
    }

    public boolean isCcpaRequired() {
        return storage.getPreferences().getBoolean(KEY_UNDER_CCPA, false);
    }

    /**
     * Asks for the compliance once; ConsentWrapper kind 15 stores is_under_ccpa and sets checked.
     */
    public void initialize(Activity activity, String projectId) {
        if (checked) {
            return;
        }
        GDPR gdpr = (GDPR) MRGSGDPR.getInstance();
        gdpr.checkCompliance(activity, projectId, new ConsentWrapper(this, 15));
    }

    public void clearData(@NonNull Context context) {
        checked = false;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
