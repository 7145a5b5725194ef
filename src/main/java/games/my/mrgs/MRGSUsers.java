/*
 * Lazily creates one UserManager behind this abstract API for the application's current user. The
 * API generates and sets user ids, logs the user out, reports cheating with wanted and actual
 * amounts plus an optional comment, sends JSON data and sets an e-mail. The current id is
 * available both as a plain string and as a non-null Optional wrapper.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.UserManager;
import games.my.mrgs.utils.optional.Optional;

/**
 * The current user of the application.
 */
public abstract class MRGSUsers {
    private static volatile MRGSUsers instance;

    @NonNull
    public static MRGSUsers getInstance() {
        // Double-checked locking on the volatile field, so concurrent first callers get the same
        // UserManager.
        if (instance == null) {
            synchronized (MRGSUsers.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public abstract String generateUserIdentifier();

    public abstract MRGSUser getCurrentUser();

    public abstract String getCurrentUserId();

    @NonNull
    public abstract Optional<String> getCurrentUserIdOptional();

    public abstract void logoutCurrentUser();

    public abstract void markUserAsCheater(int want, int have);

    public abstract void markUserAsCheater(int want, int have, String comment);

    public abstract void sendUserJsonData(String jsonData);

    public abstract void setEmail(String email);

    public abstract void setUserId(String userId);
}
