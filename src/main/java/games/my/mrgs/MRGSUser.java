/*
 * Describes a user by id, login and registration times, and a map form.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

public interface MRGSUser {
    int getLoginTime();

    int getRegistrationTime();

    @NonNull
    String getUserId();

    @NonNull
    MRGSMap toMap();
}
