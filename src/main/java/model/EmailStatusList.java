package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a status check: one object {email, accepted, active} per checked email.
 */
public final class EmailStatusList {

    public final List<EmailStatus> statuses = new ArrayList<>();

    public EmailStatusList(JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.getJSONObject(i);
            statuses.add(new EmailStatus(item.optString("email"), item.optBoolean("accepted"), item.optBoolean("active")));
        }
    }
}
