/*
 * Contract for optional modules that ModuleManager loads by reflection; initialize returns whether
 * setup worked, and the name and version string appear in its log messages.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGServiceParams;

import java.util.HashMap;

import org.json.JSONObject;

public interface MrgsModule {
    boolean initialize(
            @NonNull ServiceImpl service,
            @NonNull MRGServiceParams params,
            @NonNull HashMap<Class<? extends ModuleParams>, ModuleParams> remoteConfig,
            @NonNull HashMap<String, JSONObject> gdprSettings
    );

    String getName();
    String getVersionString();
}
