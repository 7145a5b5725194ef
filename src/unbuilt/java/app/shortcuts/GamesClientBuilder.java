/*
 * Supplies clients for the AppShortcutsApi descriptor. Each buildClient call casts the options to
 * NoOptions, which throws for any other options type, and returns a new GamesClient built from the
 * given context, looper, settings and callbacks plus the fixed value 1.
 */
package app.shortcuts;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class GamesClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        return new GamesClient(context, looper, 1, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
