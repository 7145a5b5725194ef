/*
 * Keeps the SDK configuration in one shared instance. load reads an XML stream whose root element
 * MRGService holds an Options section, which OptionsParser turns into params, followed by an
 * ExternalSDK section, whose per-SDK attribute maps go to externalSdks. saveSettings then stores
 * those params in shared preferences as encrypted, Base64-encoded JSON, so it has something to
 * write only after a load has read the Options section.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.facebook.login.n_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGServiceParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import games.my.mrgs.internal.ModuleParams;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.integration.IntegrationChecker;
import games.my.mrgs.utils.AppUtils;

public final class ConfigStore {

    public static final ConfigStore INSTANCE = new ConfigStore();

    public static final String TAG = ConfigStore.class.getSimpleName();

    // MRGS parameters read from the "Options" section of the XML config
    public MRGServiceParams params;
    @NonNull public final HashMap extraEntries = new HashMap();
    // external SDK params
    @NonNull public HashMap externalSdks = new HashMap();
    // module params handed to MRGService.service, by their class
    @NonNull public final HashMap<Class<? extends ModuleParams>, ModuleParams> moduleParams = new HashMap<>();

    /**
     * Returns false instead of throwing for any failure inside the try block, after logging it and
     * reporting it under the MRGService.xml name. The stream is closed whether that block succeeds
     * or fails.
     */
    public final boolean load(@NonNull InputStream inStream, @NonNull String game, @NonNull String gameName) throws XmlPullParserException, IOException {
        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        XmlPullParser parser = parserFactory.newPullParser();
        parser.setInput(new InputStreamReader(inStream));
        try {
            parser.nextTag();
            parser.require(2, null, "MRGService");
            parser.nextTag();
            this.params = new OptionsParser(game, gameName).parseOptions(parser);
            // params is assigned before this step, so a failure in the ExternalSDK section returns
            // false but leaves the new params in place.
            parser.nextTag();
            this.externalSdks = ExternalSdkParser.parseExternalSdks(parser);
        } catch (Exception e) {
            MRGSLog.error(e);
            IntegrationChecker.getInstance().report("MRGService.xml", e.getLocalizedMessage());
            return false;
        } finally {
            inStream.close();
        }
        return true;
    }

    public final void saveSettings(@NonNull Context ctx) {
        if (this.params != null) {
            try {
                String bytesToHex = n_2.e(n_2.e);
                byte[] decodedKey = this.params.toJson().toString().getBytes();
                decodedKey = AppUtils.encrypt(decodedKey, bytesToHex.getBytes());
                // Flag 0 is Base64.DEFAULT, and apply writes the preference asynchronously.
                String encoded = Base64.encodeToString(decodedKey, 0);
                ctx.getSharedPreferences("MRGService", 0).edit().putString("service_params", encoded).apply();
            } catch (JSONException e) {
                MRGSLog.d("MRGService#saveSettings: " + e);
            }
        }
    }
}
