/*
 * A mutable tracker profile that toJson turns into an object with the keys userId and updateTime.
 * The setters may be called in any order before toJson.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user profile for the tracker: the user id and the time of the update.
 */
@Deprecated
public class MRGSTrackerUserProfile {
    private String userId;
    private int updateTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so an unset userId leaves that key
        // out, while an unset updateTime is written as 0.
        json.put("userId", userId);
        json.put("updateTime", updateTime);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return "MRGSTrackerUserProfile{userId='" + userId + "', updateTime=" + updateTime + "}";
    }
}
