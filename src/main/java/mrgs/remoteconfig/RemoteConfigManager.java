/*
 * Defines the config-listener callback and the abstract getConfig. Hands out one shared
 * DefaultConfigManager, created on the first request.
 */
package mrgs.remoteconfig;

import androidx.annotation.NonNull;

public abstract class RemoteConfigManager {

    public interface ConfigListener {
        void onConfigUpdated(@NonNull MRGSConfig config);
    }

    public abstract MRGSConfig getConfig();

    @SuppressWarnings("unused")
    @NonNull
    public static RemoteConfigManager getInstance() {
        // Double-checked locking on the class object, together with the volatile field, makes
        // concurrent first callers end up with the same instance.
        DefaultConfigManager result = instance;
        if (result == null) {
            synchronized (RemoteConfigManager.class) {
                result = instance;
                if (instance == null) {
                    instance = new DefaultConfigManager();
                    result = instance;
                }
            }
        }

        return result;
    }

    public static volatile DefaultConfigManager instance;
}
