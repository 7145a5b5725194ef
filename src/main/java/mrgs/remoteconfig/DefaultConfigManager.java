/*
 * Holds the current remote config in memory, loads it lazily from ConfigStorage, and replaces it
 * when a server response arrives. onSuccess turns the response into an MRGSConfig and passes it to
 * updateConfig. updateConfig stores it, persists it through saveConfig and notifies every
 * registered listener. sendConfig posts the mobile tracking flag to the config endpoint on a
 * background task. onSuccess and onFailure are this class's transfer callbacks.
 */
package mrgs.remoteconfig;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.facebook.login.WeakCryptor;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGSServices;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.ServerUrls;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.utils.MRGSJson;

import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.internal.http.HttpRequest;
import network.MRGServiceApi;

import app.dispatch.DispatchRunnable;

import games.my.mrgs.utils.AppUtils;

import games.my.mrgs.utils.FileUtils;
import games.my.mrgs.utils.TaskExecutor;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultConfigManager extends RemoteConfigManager implements MRGSTransferManager.TransferListener {

    /**
     * Its monitor also guards the file write in saveConfig, which matches the lock that loadConfig
     * takes.
     */
    public final ConfigStorage configStorage = new ConfigStorage();

    /**
     * Null until it is loaded from disk or received from the server.
     */
    public MRGSConfig config = null;
    @NonNull
    public final ArrayList<ConfigListener> listeners = new ArrayList<>();

    /**
     * Read by sendConfig and sent as 1 when true, 0 when false.
     */
    public boolean mobTrackingEnabled = false;


    @Override
    public final MRGSConfig getConfig() {
        // The first null check skips locking once a config is cached. The second check, under the
        // lock, stops two threads from both loading the file. If the file is missing, null is
        // stored and the next call tries again.
        MRGSConfig config = this.config;
        if (config == null) {
            synchronized (this) {
                config = this.config;
                if (config == null) {
                    config = configStorage.loadConfig();
                    this.config = config;
                }
            }
        }

        return config;
    }

    public final void saveConfig() {
        MRGSConfig config = this.config;
        if (config != null) {
            // Writes originalJson, so the file holds exactly the JSON that MRGSConfig parsed and
            // loadConfig can rebuild an equal config. Nothing is written while config is null.
            synchronized (configStorage) {
                // The config JSON is stored encrypted and Base64-encoded.
                byte[] data = Base64.encodeToString(AppUtils.encrypt(config.originalJson.getBytes(),
                        WeakCryptor.decode(WeakCryptor.encodedKey).getBytes()), Base64.DEFAULT).getBytes();
                FileUtils.write(FileUtils.getDir() + "mrgs.remote_config.ini", data);
            }
        }
    }

    public final void updateConfig(@NonNull MRGSConfig config) {
        synchronized (this) {
            this.config = config;
            saveConfig();

            if (this.config != null) {
                // Listeners are called from a copy, so one that registers or unregisters during
                // its callback does not disturb the loop. The callbacks run while this manager's
                // lock is held.
                ArrayList<ConfigListener> list = new ArrayList<>(listeners);
                for (ConfigListener listener : list) {
                    listener.onConfigUpdated(this.config);
                }
            }

        }
    }

    @Override
    public final void onSuccess(MRGSMap request, String json) {
        MRGSMap mrgsMap = MRGSJson.mapWithString(json);
        // Unparseable text, or a reply without an "action" key, is dropped silently without
        // calling onFailure.
        if (mrgsMap == null || mrgsMap.valueForKey("action") == null) {
            return;
        }

        if (!mrgsMap.containsKey("response")) {
            onFailure(null, "response is null", request);
            return;
        }
        // The "response" object becomes the new config. If it is absent or empty, the reply is
        // reported through onFailure.
        MRGSMap response = (MRGSMap) mrgsMap.get("response");
        if (response == null || response.isEmpty()) {
            onFailure(null, "response is null", request);
            return;
        }

        try {
            JSONObject mrgsConfigJson = new JSONObject(response.asJsonString());
            MRGSConfig config = new MRGSConfig(mrgsConfigJson);
            updateConfig(config);
            MRGSLog.vp("d update config, successful: " + config.originalJson);
        } catch (JSONException e) {
            onFailure(null, e.getMessage(), request);
        }

    }

    @Override
    public final void onFailure(MRGSMap request, String error, MRGSMap fields) {
        MRGSLog.vp("d update config, failed: " + error);
    }

    public final void sendConfig() {
        MRGServiceApi api = MRGSServices.api;
        boolean mobTrackingEnabled = this.mobTrackingEnabled;
        try {
            JSONObject json = new JSONObject();
            json.put("mobTrackingEnabled", mobTrackingEnabled ? 1 : 0);
            HttpRequest.Builder builder = new HttpRequest.Builder();
            ServerUrls serverUrls = api.serverUrls;
            String appId = api.appId;
            // The app id replaces the placeholder. For example, app id "42" gives the base URL
            // followed by "api/42/config".
            builder.url((serverUrls.getBaseUrl() + "api/{app_id}/config").replace("{app_id}", appId));
            HttpRequest.Body body = HttpRequest.BodyFactory.create(MediaType.APPLICATION_JSON, json.toString());
            builder.method(Method.POST, body);
            HttpRequest request = builder.build();
            TaskExecutor.execute(new DispatchRunnable(request, 12));
        } catch (Exception e) {
            MRGSLog.error("MRGServiceApi#config, exception: " + e);
        }
    }


}
