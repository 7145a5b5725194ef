/*
 * Holds one user as an MRGSUser value, read once from a stored user map. A missing loginTime or
 * registerTime becomes 0, and toMap writes the three values back under the same keys, so a map
 * round-trips with the same values.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUser;

public final class UserData implements MRGSUser {
    public final String userId;
    public final int loginTime;
    public final int registrationTime;

    public UserData(@NonNull MRGSMap userInfo) {
        this.userId = (String) userInfo.get("userId");
        // A time stored as a non-Integer value throws ClassCastException here.
        this.loginTime = ((Integer) userInfo.get("loginTime", 0)).intValue();
        this.registrationTime = ((Integer) userInfo.get("registerTime", 0)).intValue();
    }

    @Override
    public final int getLoginTime() {
        return this.loginTime;
    }

    @Override
    public final int getRegistrationTime() {
        return this.registrationTime;
    }

    @Override
    @NonNull
    public final String getUserId() {
        return this.userId;
    }

    @Override
    @NonNull
    public final MRGSMap toMap() {
        MRGSMap map = new MRGSMap();
        map.addObject("userId", this.userId);
        map.addObject("loginTime", this.loginTime);
        map.addObject("registerTime", this.registrationTime);
        return map;
    }

    @Override
    @NonNull
    public final String toString() {
        return "MRGSUser{userId='" + this.userId + '\'' + ", loginTime=" + this.loginTime + ", registrationTime=" + this.registrationTime + '}';
    }
}
