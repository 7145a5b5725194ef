/*
 * Serializes HttpRequest objects to a JSON array in one file under the files directory, and
 * rebuilds them with HttpRequest.Builder. Each element records the url, method, retryable flag and
 * headers, plus the MediaType constant name and Base64 bytes when there is a body. save overwrites
 * the whole file. load rebuilds every entry and then deletes the file, so saved requests are
 * handed out once. Both methods are synchronized on the instance and log and swallow any
 * exception.
 */
package games.my.mrgs.internal.http;

import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.utils.FileUtils;

/**
 * Keeps unsent requests in a file so that they survive a restart.
 */
public final class DataStore {
    public static final String FILE_NAME = "mrgservice/requests_v2.dat";

    public DataStore() {
    }

    private static String path() {
        return FileUtils.getFilesDir() + FILE_NAME;
    }

    public synchronized void save(@NonNull List<HttpRequest> requests) {
        try {
            JSONArray array = new JSONArray();
            for (HttpRequest r : requests) {
                // Null entries are skipped and therefore not saved.
                if (r == null) {
                    continue;
                }
                JSONObject o = new JSONObject();
                o.put("url", r.url.toString());
                o.put("method", r.method.name());
                o.put("retryable", r.retryable);
                if (r.body != null) {
                    // The enum name, such as FORM_URLENCODED, is stored instead of the header
                    // value, so that valueOf can restore it in load.
                    o.put("type", r.body.contentType().name());
                    // NO_WRAP keeps the Base64 text on one line, and load decodes it with the same
                    // flag.
                    o.put("body", Base64.encodeToString(r.body.bytes(), Base64.NO_WRAP));
                }
                JSONObject headers = new JSONObject();
                for (Map.Entry<String, String> h : r.headers.entrySet()) {
                    headers.put(h.getKey(), h.getValue());
                }
                o.put("headers", headers);
                array.put(o);
            }
            // The file is written last, so an exception from any single request leaves the
            // previous file unchanged.
            FileUtils.writeFile(path(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            MRGSLog.error("DataStore#save failed", e);
        }
    }

    /**
     * The saved requests; the file is removed once read.
     */
    @NonNull
    public synchronized Collection<HttpRequest> load() {
        List<HttpRequest> result = new ArrayList<>();
        try {
            byte[] data = FileUtils.readFile(path());
            // A null read returns an empty collection and deletes nothing.
            if (data == null) {
                return result;
            }
            JSONArray array = new JSONArray(new String(data, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                HttpRequest.Builder b = new HttpRequest.Builder().url(o.getString("url"));
                HttpRequest.Body body = null;
                // A request saved without a body is rebuilt with a null body. A type name that
                // matches no MediaType constant makes valueOf throw, which ends the load.
                if (o.has("body")) {
                    body = new ByteArrayBody(MediaType.valueOf(o.getString("type")),
                            Base64.decode(o.getString("body"), Base64.NO_WRAP), 0,
                            Base64.decode(o.getString("body"), Base64.NO_WRAP).length);
                }
                b.method(Method.valueOf(o.getString("method")), body);
                // optBoolean gives false when retryable is missing.
                b.retryable = o.optBoolean("retryable");
                JSONObject headers = o.optJSONObject("headers");
                if (headers != null) {
                    for (java.util.Iterator<String> it = headers.keys(); it.hasNext(); ) {
                        String k = it.next();
                        b.header(k, headers.getString(k));
                    }
                }
                result.add(b.build());
            }
            // The delete runs only after every element has parsed. If any element fails, the catch
            // returns the requests already rebuilt and leaves the file in place.
            new java.io.File(path()).delete();
        } catch (Exception e) {
            MRGSLog.error("DataStore#load failed", e);
        }
        return result;
    }
}
