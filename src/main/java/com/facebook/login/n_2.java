package com.facebook.login;

/**
 * Storage keys of the SDK's encrypted files and preferences.
 */
public final class n_2 {
    /** Key of the saved request queue. */
    public static final String d = "mrgs-queue-key";
    /** Key of the saved application and service settings. */
    public static final String e = "mrgs-settings-key";
    /** Key of the saved users file. */
    public static final String f = "mrgs-users-key";

    private n_2() {
    }

    /**
     * Hands the key on unchanged.
     */
    public static String e(String key) {
        return key;
    }
}
