package games.my.mrgs.gdpr.internal;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import games.my.mrgs.MRGSMap;

/**
 * One GDPR statistics event: common values go out as GET parameters (with "action"), device and
 * custom values as POST parameters. "event_id" in common identifies the saved event.
 */
public class EventData {

    public final MRGSMap common = new MRGSMap();
    public final MRGSMap device = new MRGSMap();
    public final MRGSMap custom = new MRGSMap();

    /**
     * All values of the three groups in one map.
     */
    @NonNull
    public MRGSMap getParams() {
        MRGSMap params = new MRGSMap();
        params.putAll(custom);
        params.putAll(device);
        params.putAll(common);
        return params;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("common", new JSONObject(common));
        json.put("device", new JSONObject(device));
        json.put("custom", new JSONObject(custom));
        return json;
    }

    @NonNull
    public static EventData fromJson(@NonNull JSONObject json) throws JSONException {
        EventData event = new EventData();
        copy(json.getJSONObject("common"), event.common);
        copy(json.getJSONObject("device"), event.device);
        copy(json.getJSONObject("custom"), event.custom);
        return event;
    }

    private static void copy(JSONObject from, MRGSMap to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "EventData{common=" + common + ", device=" + device + ", custom=" + custom + "}";
    }
}
