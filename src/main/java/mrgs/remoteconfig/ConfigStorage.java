/*
 * Reads the saved remote config back into an MRGSConfig. The file holds Base64 text of encrypted
 * JSON, which is decoded, decrypted with the key from WeakCryptor, and then parsed.
 */
package mrgs.remoteconfig;

import android.util.Base64;

import com.facebook.login.WeakCryptor;

import games.my.mrgs.MRGSLog;

import org.json.JSONObject;

import games.my.mrgs.utils.AppUtils;

import games.my.mrgs.utils.FileUtils;

public final class ConfigStorage {

    public ConfigStorage() {
    }

    public MRGSConfig loadConfig() {
        // Locks on this storage object, the same monitor the manager's saveConfig takes, so a read
        // never overlaps a write of the same file.
        synchronized (this) {
            byte[] data = FileUtils.read(FileUtils.getDir() + "mrgs.remote_config.ini");
            // A missing file gives null, and the caller can try again on a later call.
            if (data == null) {
                return null;
            }

            try {
                byte[] configJson = AppUtils.decrypt(Base64.decode(data, Base64.DEFAULT),
                        WeakCryptor.decode(WeakCryptor.encodedKey).getBytes(), true);
                JSONObject json = new JSONObject(new String(configJson));
                return new MRGSConfig(json);
            } catch (Exception e) {
                MRGSLog.error("MRGSRemoveConfigStorage failed: " + e);
            }

            return null;
        }
    }

}
