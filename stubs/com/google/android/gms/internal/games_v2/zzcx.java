// Stand-in for Play Games Services v2 internals: the GameStatsClient (records into PlayGames).
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.games.GameStatsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class zzcx implements GameStatsClient {
    public zzcx(zzaq games) {}

    /**
     * Only appends to PlayGames.recordedEvents; unlike Play Games, nothing reaches the service.
     */
    @Override public Task<Void> recordEvents(List<PlayerGameEvent> events) {
        PlayGames.recordedEvents.addAll(events);
        return Tasks.forResult(null);
    }

    @Override public Task<Void> requestEventsUpload() {
        PlayGames.uploadRequests.incrementAndGet();
        return Tasks.forResult(null);
    }
}
