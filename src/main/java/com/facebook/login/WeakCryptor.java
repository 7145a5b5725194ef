package com.facebook.login;

/**
 * Key of the saved remote configuration.
 */
public final class WeakCryptor {
    public static final String encodedKey = "mrgs-remote-config-key";

    private WeakCryptor() {
    }

    /**
     * Hands the key on unchanged.
     */
    public static String decode(String key) {
        return key;
    }
}
