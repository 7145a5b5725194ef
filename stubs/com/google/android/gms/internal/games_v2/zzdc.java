// Stand-in for Play Games Services v2 internals: the GamesSignInClient (answers from PlayGames test state).
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzdc implements GamesSignInClient {
    public zzdc(zzay signIn, zzaq games) {}

    @Override public Task<AuthenticationResult> isAuthenticated() {
        PlayGames.authChecks.incrementAndGet();
        Exception e = PlayGames.authCheckFailure;
        return e != null ? Tasks.forException(e) : Tasks.forResult(new AuthenticationResult(PlayGames.authenticated));
    }

    /**
     * Opens no sign-in screen, unlike Play Games; outcome comes from PlayGames fields, and success
     * sets PlayGames.authenticated.
     */
    @Override public Task<AuthenticationResult> signIn() {
        PlayGames.signInRequests.incrementAndGet();
        Exception e = PlayGames.signInFailure;
        if (e != null) return Tasks.forException(e);
        if (PlayGames.signInSucceeds) PlayGames.authenticated = true;
        return Tasks.forResult(new AuthenticationResult(PlayGames.signInSucceeds));
    }
}
