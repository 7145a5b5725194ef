// Stand-in for Play Games Services v2 internals: the players client (answers from PlayGames test state).
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class zzet {
    public zzet(zzaq games) {}

    public Task<Player> getCurrentPlayer() {
        Exception e = PlayGames.playerFailure;
        if (e != null) return Tasks.forException(e);
        Task<Player> denied = PlayGames.signInRequired();
        return denied != null ? denied : Tasks.forResult(PlayGames.currentPlayer);
    }

    /**
     * forceReload is ignored and the data is never marked stale, unlike Play Games, which may
     * answer from cache.
     */
    public Task<AnnotatedData<PlayerBuffer>> loadFriends(int pageSize, boolean forceReload) {
        Exception e = PlayGames.friendsFailure;
        if (e != null) return Tasks.forException(e);
        Task<AnnotatedData<PlayerBuffer>> denied = PlayGames.signInRequired();
        if (denied != null) return denied;
        List<Player> all = new ArrayList<>(PlayGames.friends);
        List<Player> page = all.subList(0, Math.min(Math.max(pageSize, 0), all.size()));
        return Tasks.forResult(new AnnotatedData<>(new PlayerBuffer(page), false));
    }
}
