/*
 * Receives the install referrer broadcast, splits its query-style string into preference entries
 * and, if the service is already initialized, asks it to report them. The same preferences file is
 * read back as a string map. After sending it is cleared, leaving a marker entry behind, and that
 * marker stops a later vendor source from refilling it.
 */
package games.my.mrgs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import games.my.mrgs.internal.ServiceImpl;

/**
 * Keeps the install referrer's parameters until they have been sent as a Tracking request.
 */
public class MRGSBroadcastReceiver extends BroadcastReceiver {
    static final String PREFS = "MRGSReferralParams";

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the service's application context, which the static helpers
        // rely on.
        Context ctx = context != null ? context : MRGService.getAppContext();
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        storeParams(context, referrer);
        // When the service is not yet initialized, the parameters simply stay stored.
        if (MRGService.getInstance().isInitialized()) {
            ((ServiceImpl) MRGService.getInstance()).trackReferralIfNeeded();
        }
    }

    /**
     * Stores each "k=v" pair of an install referrer string.
     */
    static void storeParams(Context context, String referrer) {
        // The placeholder scheme and host let Uri parse the referrer as a query string. Example:
        // "utm_source=a&utm_medium=b" stores utm_source as a and utm_medium as b.
        Uri uri = Uri.parse("referrer://x?" + referrer);
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String name : uri.getQueryParameterNames()) {
            editor.putString(name, uri.getQueryParameter(name));
        }
        // The raw string is kept as well, and it overwrites any parameter that was itself named
        // "referrer".
        editor.putString("referrer", referrer);
        editor.apply();
    }

    public static Map<String, String> retrieveReferralParams() {
        Map<String, String> result = new HashMap<>();
        // After removal this map holds only "_mrgs_removed" mapped to "1".
        for (Map.Entry<String, ?> e : prefs(null).getAll().entrySet()) {
            result.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return result;
    }

    /**
     * Marks the parameters as sent.
     */
    public static void removeReferralParams() {
        // In one editor, clear is applied before the puts, so the marker survives the clear.
        prefs(null).edit().clear().putString("_mrgs_removed", "1").apply();
    }

    public static void onVendorReceive(Context context, String utmSource) {
        // Once the marker exists, the vendor-supplied source is ignored.
        if (!prefs(context).contains("_mrgs_removed")) {
            prefs(context).edit().putString("utm_source", utmSource).apply();
        }
    }
}
