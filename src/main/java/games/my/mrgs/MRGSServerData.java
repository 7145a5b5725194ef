/*
 * Lazily creates one ServerDataImpl behind this abstract API for loading server data, requesting
 * bonus information and enabling the feature. Results come back through MRGSServerDataDelegate
 * callbacks, one for server data and one for promo banners.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServerDataImpl;

/**
 * Server data and bonus informer requests.
 */
public abstract class MRGSServerData {
    private static volatile MRGSServerData instance;

    @NonNull
    public static MRGSServerData getInstance() {
        // The volatile field and the second check inside the lock make sure concurrent first
        // callers share a single instance.
        if (instance == null) {
            synchronized (MRGSServerData.class) {
                if (instance == null) {
                    instance = new ServerDataImpl();
                }
            }
        }
        return instance;
    }

    public abstract void loadData();

    public abstract void bonusInformer(String bonusId);

    public abstract void enable();

    public interface MRGSServerDataDelegate {
        void loadServerDataDidFinished(MRGSMap data);

        void loadPromoBannersDidFinished(MRGSMap data);
    }
}
