// Stand-in for Play Games Services v2: PlayGames entry point; also holds the test state of the Play Games stand-ins.
package com.google.android.gms.games;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayGames {
    /** Status code used when a call needs a signed-in player. */
    public static final int SIGN_IN_REQUIRED = 4;

    // ---- test state (reset() restores these defaults) ----
    /** What isAuthenticated() answers; getCurrentPlayer/loadFriends fail with SIGN_IN_REQUIRED while false. */
    public static volatile boolean authenticated;
    /** Whether signIn() succeeds; a success also sets authenticated. */
    public static volatile boolean signInSucceeds = true;
    /** If set, signIn() fails with it (e.g. new ApiException(new Status(13))). */
    public static volatile Exception signInFailure;
    /** If set, isAuthenticated() fails with it. */
    public static volatile Exception authCheckFailure;
    /** What getCurrentPlayer() returns (null allowed). */
    public static volatile Player currentPlayer;
    /** If set, getCurrentPlayer() fails with it (e.g. a ResolvableApiException). */
    public static volatile Exception playerFailure;
    /** What loadFriends() returns (first pageSize entries). */
    public static final List<Player> friends = new CopyOnWriteArrayList<>();
    /** If set, loadFriends() fails with it. */
    public static volatile Exception friendsFailure;
    /** Intents returned by getAllLeaderboardsIntent / getAchievementsIntent (null allowed). */
    public static volatile Intent leaderboardsIntent, achievementsIntent;
    /** If set, both UI intent tasks fail with it. */
    public static volatile Exception uiIntentFailure;

    // ---- test recorders ----
    public record Score(String leaderboardId, long score) {}

    public record Steps(String achievementId, int steps) {}

    public static final List<Score> submittedScores = new CopyOnWriteArrayList<>();
    public static final List<String> unlockedAchievements = new CopyOnWriteArrayList<>();
    public static final List<Steps> achievementSteps = new CopyOnWriteArrayList<>();
    public static final List<PlayerGameEvent> recordedEvents = new CopyOnWriteArrayList<>();
    public static final AtomicInteger uploadRequests = new AtomicInteger();
    public static final AtomicInteger signInRequests = new AtomicInteger();
    public static final AtomicInteger authChecks = new AtomicInteger();

    static { reset(); }

    private PlayGames() {}

    /** Restores every default above and clears the recorders. */
    public static void reset() {
        authenticated = false;
        signInSucceeds = true;
        signInFailure = authCheckFailure = playerFailure = friendsFailure = uiIntentFailure = null;
        currentPlayer = newPlayer("player-1", "Player", null);
        friends.clear();
        leaderboardsIntent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        achievementsIntent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        submittedScores.clear();
        unlockedAchievements.clear();
        achievementSteps.clear();
        recordedEvents.clear();
        uploadRequests.set(0);
        signInRequests.set(0);
        authChecks.set(0);
    }

    /** A plain Player for currentPlayer / friends; iconUri may be null (no icon). */
    public static Player newPlayer(String id, String displayName, Uri iconUri) {
        return new Player() {
            @Override public String getPlayerId() { return id; }

            @Override public String getDisplayName() { return displayName; }

            @Override public boolean hasIconImage() { return iconUri != null; }

            @Override public Uri getIconImageUri() { return iconUri; }

            @Override public String toString() { return "Player{" + id + ", " + displayName + "}"; }
        };
    }

    /** The achievements client. */
    public static AchievementsClient a() {
        return new AchievementsClient() {
            @Override public Task<Intent> getAchievementsIntent() { return uiIntent(achievementsIntent); }

            @Override public void unlock(String id) { unlockedAchievements.add(id); }

            @Override public void setSteps(String id, int numSteps) { achievementSteps.add(new Steps(id, numSteps)); }
        };
    }

    /** Task for a UI intent, honouring uiIntentFailure. */
    public static Task<Intent> uiIntent(Intent intent) {
        Exception e = uiIntentFailure;
        return e != null ? Tasks.forException(e) : Tasks.forResult(intent);
    }

    /** A failed task when not authenticated, else null. */
    public static <T> Task<T> signInRequired() {
        return authenticated ? null : Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED")));
    }
}
