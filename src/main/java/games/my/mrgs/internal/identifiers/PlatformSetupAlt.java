/*
 * Supplies the App Set id as the vendor id through one shared instance, using the base class's
 * flow that fetches an id and keeps it.
 */
package games.my.mrgs.internal.identifiers;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

import games.my.mrgs.MRGSPlatform;

/**
 * The vendor id (idfv): the App Set id.
 */
public final class PlatformSetupAlt extends AbstractIdProvider {
    private static final PlatformSetupAlt instance = new PlatformSetupAlt();

    public static PlatformSetupAlt getInstance() {
        return instance;
    }

    public static void configure(MRGSPlatform platform, boolean anonymize) {
        instance.setup(platform, anonymize);
    }

    /**
     * Keeps the id of an App Set answer.
     */
    public static void handleAppSetIdInfo(PlatformSetupAlt provider, AppSetIdInfo info) {
        // Sets the kept id directly from an App Set answer. A null answer sets it to null, which
        // hasId reports as no id.
        provider.id = info == null ? null : info.getId();
    }

    @Override
    protected String fetchId(Context context) throws Exception {
        // Blocks the calling thread for at most 10 seconds. Past that, Tasks.await throws
        // TimeoutException, which reaches the caller of requestInfo.
        AppSetIdInfo info = Tasks.await(AppSet.getClient(context).getAppSetIdInfo(), 10, TimeUnit.SECONDS);
        return info == null ? "" : info.getId();
    }
}
