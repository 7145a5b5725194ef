/*
 * Persists a list of EventData as one JSON array string in the GDPR preferences: load reads the
 * array back, and save overwrites it whole. Both methods are synchronized on the instance, so a
 * load and a save on the same EventStorage do not interleave. The static remove works only on an
 * in-memory list, so a caller can drop events from it before calling save again.
 */
package games.my.mrgs.gdpr.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import games.my.mrgs.MRGService;

/**
 * Saved GDPR statistics events, a JSON array under "events" in the preferences "mrgsgdpr".
 */
public final class EventStorage {

    private static final String KEY_EVENTS = "events";

    @NonNull
    public synchronized ArrayList<EventData> load() {
        ArrayList<EventData> out = new ArrayList<>();
        Context context = MRGService.getAppContext();
        // Without an application context, neither method touches storage: load returns an empty
        // list and save writes nothing.
        if (context == null) {
            return out;
        }
        String saved = VersionHandler.getPreferences(context).getString(KEY_EVENTS, null);
        if (saved == null) {
            return out;
        }
        try {
            // If parsing fails, the events added before the failure are kept. If the third element
            // is not an object, the first two are returned. If the string is not valid JSON at
            // all, the list is empty.
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                out.add(EventData.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e("MRGSGDPR.EventManager", "Couldn't read saved events", e);
        }
        return out;
    }

    public synchronized void save(@NonNull List<EventData> events) {
        Context context = MRGService.getAppContext();
        if (context == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            // One failing toJson aborts the whole save, and the previously stored array stays as
            // it was.
            for (EventData event : events) {
                array.put(event.toJson());
            }
        } catch (JSONException e) {
            Log.e("MRGSGDPR.EventManager", "Couldn't save events", e);
            return;
        }
        // apply writes to disk asynchronously, but later reads through the same preferences see
        // the new array at once.
        VersionHandler.getPreferences(context).edit().putString(KEY_EVENTS, array.toString()).apply();
    }

    /**
     * Removes the entries with the event's "event_id".
     */
    public static void remove(@NonNull List<EventData> events, @NonNull EventData event) {
        Object id = event.common.get("event_id");
        Iterator<EventData> iterator = events.iterator();
        while (iterator.hasNext()) {
            Object other = iterator.next().common.get("event_id");
            // Matching is by value and handles null: an event without an event_id removes every
            // entry that also lacks one. All entries sharing the id are removed, not just the
            // first.
            if (id == null ? other == null : id.equals(other)) {
                iterator.remove();
            }
        }
    }
}
