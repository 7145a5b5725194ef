// Stand-in for Play Games Services v2 internals: the leaderboards client (records into PlayGames).
package com.google.android.gms.internal.games_v2;

import android.content.Intent;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;

public final class zzdx {
    public zzdx(zzaq games) {}

    public Task<Intent> getAllLeaderboardsIntent() { return PlayGames.uiIntent(PlayGames.leaderboardsIntent); }

    public void submitScore(String leaderboardId, long score) {
        PlayGames.submittedScores.add(new PlayGames.Score(leaderboardId, score));
    }
}
