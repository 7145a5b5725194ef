/*
 * Reads a per-install GDPR hash key from the "mrgsgdpr" UserDefaults store, generating and saving
 * one when the stored value is missing or empty.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.optional.Optional;
import games.my.mrgs.utils.UserDefaults;
import games.my.mrgs.utils.StringUtils;

@SuppressWarnings("SameParameterValue")
public final class GdprPrefs {

    @NonNull
    public static String getOrCreateGdprHashKey() {
        UserDefaults prefs = UserDefaults.of("mrgsgdpr");

        String hash = prefs.getString("gdpr_hash_key", null);
        // Null and empty both count as missing, so a blank stored value is replaced with a fresh
        // AppUtils.generateHashKey result.
        if (StringUtils.isEmpty(hash)) {
            hash = AppUtils.generateHashKey();

            UserDefaults.Editor editor = (UserDefaults.Editor) prefs.edit();
            editor.putString("gdpr_hash_key", hash);
            editor.apply();
        }

        return hash;
    }

    @NonNull
    public static Optional<String> getGdprHashKeyOptional() {
        UserDefaults prefs = UserDefaults.of("mrgsgdpr");
        String hash = prefs.getString("gdpr_hash_key", null);
        return Optional.of(hash);
    }

}
