/*
 * Drives the Google Play Games extension through engine commands against a PlayGames stub that
 * records sign-in requests, scores, achievements, stats events and friend lists. Synchronous
 * commands return their answer directly. Sign-in and friend lookups return "progress" and push
 * their result as a nativeResponse once the main looper runs. The first test covers the signed-in
 * path; the second covers refusals before sign-in, a refused sign-in, bad payloads and a failed
 * friend lookup.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.PlayGames;
import com.jalsatix.GPSPlatformExtension;

import engine.NativeEngine;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesCommandsTest {
    private PlatformActivity activity;

    @Before
    public void start() throws Exception {
        NativeEngine.clear();
        PlayGames.reset();
        ActivityController<PlatformActivity> controller = Robolectric.buildActivity(PlatformActivity.class);
        Engine.fresh(new GPSPlatformExtension());
        activity = controller.setup().get();
    }

    private String send(String key, String data) {
        return activity.processPlatformExtension(key, data);
    }

    /**
     * Scans the recorded responses from newest to oldest and returns the latest payload for the
     * key, or null when none exists. Clearing the recorder is what stops an earlier success from
     * being read.
     */
    private String lastAnswer(String key) {
        List<NativeEngine.Call> answers = NativeEngine.calls("nativeResponse");
        for (int i = answers.size() - 1; i >= 0; i--) if (answers.get(i).first.equals(key)) return answers.get(i).second;
        return null;
    }

    @Test
    public void playGamesCommandsSignInSendAndShow() {
        // With force_ui, sign-in issues one request. A later plain login still answers success but
        // must leave the request count at 1.
        assertEquals("progress", send("GPSLogin", "force_ui"));
        Engine.idle();
        assertEquals("success", lastAnswer("GPSLogin"));
        assertEquals(1, PlayGames.signInRequests.get());
        NativeEngine.clear();
        assertEquals("progress", send("GPSLogin", ""));
        Engine.idle();
        assertEquals("success", lastAnswer("GPSLogin"));
        assertEquals(1, PlayGames.signInRequests.get());
        assertEquals("{\"id\":\"player-1\",\"name\":\"Player\"}", send("GPSGetPlayer", ""));

        assertEquals("success", send("GPSSendScores", "{\"board\":1500}"));
        assertEquals(List.of(new PlayGames.Score("board", 1500)), PlayGames.submittedScores);
        // Only "full" (100) and "open" (sent through the unlock command with 0) are expected among
        // unlocked achievements; "half" at 50 is not.
        assertEquals("success", send("GPSSendAchievements", "{\"full\":100,\"half\":50}"));
        assertEquals("success", send("GPSSendAchievementsUnlock", "{\"open\":0}"));
        assertEquals(List.of("full", "open"), PlayGames.unlockedAchievements);
        assertEquals("success", send("GPSSendAchievementSteps", "{\"walk\":3}"));
        assertEquals(List.of(new PlayGames.Steps("walk", 3)), PlayGames.achievementSteps);
        assertEquals("true", send("GPSGameStatsSupported", ""));
        // The event's integer property is read back as a long, 3L.
        assertEquals("success", send("GPSSendGameStats", "[{\"name\":\"level\",\"properties\":{\"n\":3,\"won\":true}}]"));
        assertEquals("level", PlayGames.recordedEvents.get(0).getName());
        assertEquals(3L, PlayGames.recordedEvents.get(0).getProperties().getLong("n"));
        assertEquals(1, PlayGames.uploadRequests.get());
        assertEquals("success", send("GPSLogout", ""));

        PlayGames.friends.add(PlayGames.newPlayer("f1", "Friend", Uri.parse("content://avatar/f1")));
        assertEquals("progress", send("GPSGetFriends", ""));
        Engine.idle();
        // Slashes in the avatar URI are escaped as \/ in the JSON answer, and the keys come out in
        // the order name, id, avatar.
        assertEquals("[{\"name\":\"Friend\",\"id\":\"f1\",\"avatar\":\"content:\\/\\/avatar\\/f1\"}]", lastAnswer("GPSGetFriends"));

        assertEquals("success", send("GPSShowUI", "leaderboards"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());
        // The leaderboard screen is started for a result with request code 9002.
        assertEquals(9002, started.requestCode);
    }

    @Test
    public void refusedSignInBadPayloadsAndFailedFriendsAnswerFailed() {
        // Before sign-in, score submission answers "failed" and player lookup answers null.
        // GPSShowUI still answers success but starts no activity.
        assertEquals("failed", send("GPSSendScores", "{\"board\":1}"));
        assertNull(send("GPSGetPlayer", ""));
        assertEquals("success", send("GPSShowUI", "achievements"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PlayGames.signInSucceeds = false;
        assertEquals("progress", send("GPSLogin", "force_ui"));
        Engine.idle();
        assertEquals("failed", lastAnswer("GPSLogin"));

        PlayGames.signInSucceeds = true;
        send("GPSLogin", "force_ui");
        Engine.idle();
        assertEquals("success", lastAnswer("GPSLogin"));
        // Even when signed in, non-JSON scores and non-numeric step counts answer "failed", and no
        // steps are recorded.
        assertEquals("failed", send("GPSSendScores", "not json"));
        assertEquals("failed", send("GPSSendAchievementSteps", "{\"walk\":\"far\"}"));
        assertEquals(List.of(), PlayGames.achievementSteps);

        // A friend lookup that fails with SIGN_IN_REQUIRED still pushes an answer, an empty JSON
        // array, rather than a failure word.
        PlayGames.friendsFailure = new ApiException(new Status(PlayGames.SIGN_IN_REQUIRED));
        assertEquals("progress", send("GPSGetFriends", ""));
        Engine.idle();
        assertEquals("[]", lastAnswer("GPSGetFriends"));
    }
}
