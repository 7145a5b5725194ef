/*
 * Stores COPPA state in private preferences. loadCandidates parses the pending-email JSON into
 * CandidatePage objects and saveCandidates writes them back, while callers such as CheckerCallback
 * edit the same preferences directly through getPreferences.
 */
package app.coppa;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * COPPA flags and the pending parent emails, in the preferences "mrgscoppa". The pending emails are a
 * JSON array under "emails"; the key exists only while some are pending.
 */
public final class CoppaStorage {

    public final Context context;
    public final SharedPreferences prefs;

    public CoppaStorage(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("mrgscoppa", Context.MODE_PRIVATE);
    }

    @NonNull
    public SharedPreferences getPreferences() {
        return prefs;
    }

    @NonNull
    public ArrayList<CandidatePage> loadCandidates() {
        ArrayList<CandidatePage> candidates = new ArrayList<>();
        String stored = prefs.getString("emails", null);
        if (stored == null) {
            return candidates;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                CandidatePage candidate = new CandidatePage(item.getString("checkId"), item.getString("email"));
                // A stored entry without a timestamp keeps the time its constructor set, which is
                // the current time in seconds.
                candidate.timestamp = item.optLong("timestamp", candidate.timestamp);
                candidates.add(candidate);
            }
        } catch (JSONException e) {
            Log.e("MRGSCOPPA", "Couldn't read stored emails", e);
        }
        return candidates;
    }

    public void saveCandidates(@NonNull ArrayList<CandidatePage> candidates) {
        // An empty list removes the key instead of storing an empty array, so the key exists only
        // while emails are pending.
        if (candidates.isEmpty()) {
            prefs.edit().remove("emails").apply();
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (CandidatePage candidate : candidates) {
                array.put(new JSONObject()
                        .put("checkId", candidate.checkId)
                        .put("email", candidate.email)
                        .put("timestamp", candidate.timestamp));
            }
        } catch (JSONException e) {
            Log.e("MRGSCOPPA", "Couldn't store emails", e);
            return;
        }
        prefs.edit().putString("emails", array.toString()).apply();
    }
}
