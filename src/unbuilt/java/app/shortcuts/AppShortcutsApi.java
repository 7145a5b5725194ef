/*
 * Declares the static Api descriptor named "GamesAppShortcuts.API", whose clients come from
 * GamesClientBuilder under a fresh client key. It also declares a GoogleApi subclass whose
 * constructor passes all its arguments unchanged to GoogleApi.
 */
package app.shortcuts;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

public final class AppShortcutsApi extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        GamesClientBuilder gamesClientBuilder = new GamesClientBuilder();
        API = new Api<>("GamesAppShortcuts.API", gamesClientBuilder, clientKey);
    }

    public AppShortcutsApi(Context context, PlayGamesAppShortcutsActivity activity, Api api, Api.ApiOptions.NotRequiredOptions options, GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }
}
