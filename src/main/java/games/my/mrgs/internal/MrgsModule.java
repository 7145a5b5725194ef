package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGServiceParams;

import java.util.HashMap;

/**
 * Contract for optional modules that are found and created by reflection.
 */
public interface MrgsModule {
    /**
     * Returns false when the module cannot start with the given settings.
     */
    boolean init(
            @NonNull ServiceImpl service,
            @NonNull MRGServiceParams params,
            @NonNull HashMap remoteConfig,
            @NonNull HashMap gdprSettings
    );

    String getName();
    String getVersionString();
}
