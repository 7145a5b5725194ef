// Stand-in for Play Games Services v2: GameStatsClient (player game events).
package com.google.android.gms.games;

import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.tasks.Task;

import java.util.List;

public interface GameStatsClient {
    Task<Void> recordEvents(List<PlayerGameEvent> events);

    Task<Void> requestEventsUpload();
}
