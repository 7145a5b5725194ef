/*
 * Bridges string commands from the native layer to Google Play Games. process maps a command name
 * and value to sign-in, player lookup, score, achievement, game-stats, friends and UI helpers, and
 * returns "success", "failed", "progress", "true", a JSON string or null straight away. Sign-in
 * and friend loading run asynchronously: they answer "progress" first and later report through
 * nativeResponse under "GPSLogin" or "GPSGetFriends". The player loaded after sign-in is kept in
 * m_player, and every send method and show_ui refuses to act while it is null, so GPSLogin has to
 * finish first. m_activity, set in onActivityCreated, is the activity used to launch UI and
 * resolution intents.
 */
package com.jalsatix;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.DRATATIA.Log;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GameStatsClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerRef;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.gms.internal.games_v2.zzdc;
import com.google.android.gms.internal.games_v2.zzdx;
import com.google.android.gms.internal.games_v2.zzet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class GPSPlatformExtension extends PlatformExtension
{

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // REQUEST CODES

    private static final String TAG = "GPGS";

    /**
     * Set only in onActivityCreated; passed to startActivityForResult and
     * startResolutionForResult.
     */
    private Activity m_activity = null;
    /**
     * Set by process_load_player and cleared by stop; null means not connected, and get_player,
     * show_ui and all send methods check it first.
     */
    private Player m_player = null;
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request codes passed with launched intents so their activity results can be told apart.
     */
    private static final int REQUEST_LEADERBOARD = 9002;
    private static final int REQUEST_ACHIEVEMENTS = 9003;
    private static final int REQUEST_RESOLVE_FRIENDS = 9004;
    private static final int REQUEST_RESOLVE_PLAYER = 9005;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // FUNCTIONS

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        m_activity = activity;
        // The application context, not the activity itself, is handed to zzbw.zza.
        zzbw.zza(m_activity.getApplicationContext());
    }

    /**
     * An unknown command returns null, so the caller can tell it was not handled. Example:
     * "GPSLogin" with value "force_ui" calls sign_in(true); "progress" then means the real outcome
     * arrives later through nativeResponse("GPSLogin", ...).
     */
    @Override
    public String process(Activity current_activity, String param, String value)
    {
        if (param.equals("GPSLogin"))
        {
            boolean succeeded = sign_in(value.equals("force_ui"));
            return succeeded ? "progress" : "failed";
        }
        else if (param.equals("GPSGetPlayer"))
            return get_player();
        else if (param.equals("GPSSendScores"))
            return send_scores(value) ? "success" : "failed";
        else if (param.equals("GPSSendAchievements"))
            return send_achievements(value) ? "success" : "failed";
        else if (param.equals("GPSSendAchievementsUnlock"))
            return send_unlock_achievements(value) ? "success" : "failed";
        else if (param.equals("GPSSendAchievementSteps"))
            return send_step_achievements(value) ? "success" : "failed";
        else if (param.equals("GPSGameStatsSupported"))
        {
            // Reported as supported without any check; sending still needs a loaded player.
            Log.i(TAG, "GPSGameStatsSupported: true");
            return "true";
        }
        else if (param.equals("GPSSendGameStats"))
        {
            Log.i(TAG, "GPSSendGameStats: " + value);
            return send_game_stats(value) ? "success" : "failed";
        }
        else if (param.equals("GPSLogout"))
        {
            // logout only logs a warning, so "success" here changes no state.
            logout();
            return "success";
        }
        else if (param.equals("GPSGetFriends"))
            return get_friends() ? "progress" : "failed";
        else if (param.equals("GPSShowUI"))
        {
            // show_ui logs and swallows its own failures, so "success" is returned even when no
            // screen opens.
            show_ui(value);
            return "success";
        }
        return null;
    }

    public boolean is_available()
    {
        return true;
    }

    public void stop()
    {
        // Only the cached player is dropped; send methods return false until a new login reloads
        // it.
        m_player = null;
    }

    /**
     * A task that already succeeded is decided now through processFinishedTask. Any other task
     * gets a listener and true is returned at once, so a later failure is reported only through
     * nativeResponse by onSignInResultComplete.
     */
    private boolean handleSignInResult(@NotNull Task<AuthenticationResult> task)
    {
        if (task.isSuccessful())
            return processFinishedTask(task);
        else
        {
            task.addOnCompleteListener(completedTask -> onSignInResultComplete(completedTask));
            return true;
        }
    }

    /**
     * Reports only failure here; success is reported by process_load_player once load_player
     * finishes.
     */
    private void onSignInResultComplete(Task task)
    {
        if (!processFinishedTask(task))
            nativeResponse("GPSLogin", "failed");
    }

    /**
     * Handles the silent isAuthenticated check. An authenticated result loads the player.
     * Otherwise, with is_force set, it starts the interactive client.signIn(). With is_force false
     * and no session, no GPSLogin response is sent from here.
     */
    private void onSignInComplete(boolean is_force, GamesSignInClient client, Task task)
    {
        if (task.isSuccessful() && ((AuthenticationResult)task.getResult()).isAuthenticated())
            load_player();
        else if (is_force)
        {
            Log.i(TAG, "signIn");
            if (!handleSignInResult(client.signIn()))
                nativeResponse("GPSLogin", "failed");
        }
    }

    /**
     * The current player is requested from a zzet client built on zzaq.zza(zzbw.zzc()) after
     * zzbw.zzb(), and the answer goes to process_load_player. A synchronous exception reports
     * "failed" immediately.
     */
    private void load_player()
    {
        try
        {
            Log.i(TAG, "load_player");
            com.google.android.gms.internal.games_v2.zzbw.zzb();
            zzet playerClient = new zzet(com.google.android.gms.internal.games_v2.zzaq.zza(zzbw.zzc()));
            Task<Player> loadPlayerTask = playerClient.getCurrentPlayer();
            loadPlayerTask.addOnCompleteListener(new OnCompleteListener<Player>()
            {
                @Override
                public void onComplete(@NotNull Task<Player> task)
                {
                    process_load_player(task);
                }
            });
        }
        catch (Exception e)
        {
            Log.e(TAG, "signIn failed: " + e.toString());
            nativeResponse("GPSLogin", "failed");
        }
    }

    /**
     * getResult(ApiException.class) rethrows an API failure as ApiException. A null or
     * unauthenticated result gives false. True is returned only after load_player has been
     * started, so the final success report comes from there.
     */
    private boolean processFinishedTask(@NotNull Task<AuthenticationResult> task)
    {
        try
        {
            AuthenticationResult result = task.getResult(ApiException.class);
            if (result != null && result.isAuthenticated())
            {
                load_player();
                return true;
            }
            else
            {
                Log.e(TAG, "sign_in failed");
                return false;
            }
        }
        catch (ApiException e)
        {
            Status status = e.getStatus();
            Log.e(TAG, "signIn failed: " + status.f);
            return false;
        }
    }

    /**
     * Returns true once the listener is attached, which says the check started, not that the user
     * is signed in. False comes only when building the client or task throws.
     */
    public boolean sign_in(boolean is_force)
    {
        try
        {
            com.google.android.gms.internal.games_v2.zzbw.zzb();
            zzdc autheticate = new zzdc(com.google.android.gms.internal.games_v2.zzay.zza(zzbw.zzc()), com.google.android.gms.internal.games_v2.zzaq.zza(zzbw.zzc()));
            Task<AuthenticationResult> autheticate_task = autheticate.isAuthenticated();
            autheticate_task.addOnCompleteListener(task -> onSignInComplete(is_force, autheticate, task));
        }
        catch (Exception e)
        {
            Log.e(TAG, "sign_in failed: " + e.toString());
            return false;
        }
        return true;
    }

    public void logout()
    {
        Log.w(TAG, "logOut not supported!");
    }

    /**
     * Only "leaderboards" and "achievements" do anything; any other value, or no player, leaves
     * the screen unchanged. Each fetches an intent and launches it through process_ui with its own
     * request code.
     */
    public void show_ui(String param)
    {
        try
        {
            if (m_player == null)
                Log.e(TAG, "show_ui() failed! not connected");
            else if (param.equals("leaderboards"))
            {
                com.google.android.gms.internal.games_v2.zzbw.zzb();
                zzdx client = new zzdx(com.google.android.gms.internal.games_v2.zzaq.zza(zzbw.zzc()));
                Task<Intent> intentTask = client.getAllLeaderboardsIntent();
                process_ui(intentTask, REQUEST_LEADERBOARD);
            }
            else if (param.equals("achievements"))
            {
                AchievementsClient achievementsClient = PlayGames.a();

                Task<Intent> intentTask = achievementsClient.getAchievementsIntent();
                process_ui(intentTask, REQUEST_ACHIEVEMENTS);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "show_ui() failed! " + e.toString());
        }
    }

    /**
     * param is a JSON object whose keys go to submitScore as ids with their long values as scores.
     * Example: {"b1":1500} submits 1500 under "b1". A non-numeric value throws inside the loop, so
     * keys handled before it stay submitted while false is returned. True means the calls were
     * made, not confirmed.
     */
    public boolean send_scores(String param)
    {
        try
        {
            if (m_player == null)
                return false;

            com.google.android.gms.internal.games_v2.zzbw.zzb();
            zzdx client = new zzdx(zzaq.zza(zzbw.zzc()));
            JSONObject obj = new JSONObject(param);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext())
            {
                String key = iterator.next();
                long val = obj.getLong(key);
                Log.i(TAG, "send_scores : " + key + "->" + val);
                client.submitScore(key, val);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "send_scores() failed! " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Only values of 100 or more unlock; smaller values are skipped with no partial progress.
     * Example: {"x":100,"y":40} unlocks "x" only. False when no player is loaded or on any
     * exception.
     */
    public boolean send_achievements(String param)
    {
        try
        {
            if (m_player != null)
            {
                AchievementsClient achievementsClient = PlayGames.a();

                JSONObject obj = new JSONObject(param);
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext())
                {
                    String key = iterator.next();
                    long val = obj.getLong(key);
                    if (val >= 100)
                    {
                        Log.i(TAG, "send_achievements : " + key);
                        achievementsClient.unlock(key);
                    }
                }
                return true;
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "send_scores() failed! " + e.toString());
        }
        return false;
    }

    /**
     * An already successful task launches at once; otherwise launching waits for completion. code
     * travels with the intent.
     */
    public void process_ui(Task<Intent> task, final int code)
    {
        if (task.isSuccessful())
            show_ui(task, code);
        else
            task.addOnCompleteListener(new OnCompleteListener<Intent>()
            {
                @Override
                public void onComplete(@NonNull Task<Intent> task)
                {
                    show_ui(task, code);
                }
            });
    }

    /**
     * loadFriends(100, false) is issued whether or not a player is loaded. True means only that
     * the request started; the list, or "[]" on failure, arrives through
     * nativeResponse("GPSGetFriends").
     */
    public boolean get_friends()
    {
        try
        {
            Log.i(TAG, "get_friends");
            com.google.android.gms.internal.games_v2.zzbw.zzb();
            com.google.android.gms.internal.games_v2.zzet playerClient = new com.google.android.gms.internal.games_v2.zzet(com.google.android.gms.internal.games_v2.zzaq.zza(zzbw.zzc()));
            Task<AnnotatedData<PlayerBuffer>> properties = playerClient.loadFriends(100, false);
            if (properties.isSuccessful())
                process_load_friends(properties);
            else
                properties.addOnCompleteListener(new OnCompleteListener<AnnotatedData<PlayerBuffer>>()
                {
                    @Override
                    public void onComplete(@NotNull Task<AnnotatedData<PlayerBuffer>> task)
                    {
                        process_load_friends(task);
                    }
                });
            return true;
        }
        catch (Exception e)
        {
            Log.e(TAG, "get_friends() failed! " + e.toString());
        }
        return false;
    }

    /**
     * Produces e.g. {"id":"p1","name":"n1"} plus "avatar" only when the player has an icon image.
     * Returns null when not logged in or when building the JSON fails.
     */
    public String get_player()
    {
        try
        {
            if (m_player == null)
                return null;

            JSONObject obj = new JSONObject();
            obj.put("id", m_player.getPlayerId());
            obj.put("name", m_player.getDisplayName());
            if (m_player.hasIconImage())
                obj.put("avatar", m_player.getIconImageUri().toString());
            return obj.toString();
        }
        catch (Exception e)
        {
            Log.e(TAG, "get_player() failed! " + e.toString());
        }
        return null;
    }

    /**
     * Builds a JSON array with one {name, id, avatar?} object per buffer entry. Every failure path
     * still answers "[]", so the caller always receives an array.
     */
    private void process_load_friends(Task<AnnotatedData<PlayerBuffer>> task)
    {
        try
        {
            AnnotatedData<PlayerBuffer> p = task.getResult(ApiException.class);

            PlayerBuffer buffer = p.get();

            JSONArray array = new JSONArray();
            int count = buffer.getCount();
            Log.i(TAG, "process_load_friends: " + count);
            for (int j = 0; j < count; ++j)
            {
                // Each index j is wrapped as a PlayerRef to read that entry's fields.
                PlayerRef f = new PlayerRef(buffer.a, j);
                JSONObject jobj = new JSONObject();
                jobj.put("name", f.getDisplayName());
                jobj.put("id", f.getPlayerId());
                if (f.hasIconImage())
                    jobj.put("avatar", f.getIconImageUri().toString());
                array.put(jobj);
            }

            nativeResponse("GPSGetFriends", array.toString());
        }
        catch (ResolvableApiException e)
        {
            Log.e(TAG, "process_load_friends() failed, resolvable");
            try
            {
                // A resolvable error starts its resolution UI, but this request still answers
                // "[]"; the resolution result is not handled here.
                e.getStatus().startResolutionForResult(m_activity, REQUEST_RESOLVE_FRIENDS);
            }
            catch (Exception ex)
            {
                Log.e(TAG, ex.toString());
            }
            nativeResponse("GPSGetFriends", "[]");
        }
        catch (Exception e)
        {
            Log.e(TAG, "process_load_friends() failed! " + e.toString());
            nativeResponse("GPSGetFriends", "[]");
        }
    }

    /**
     * A null intent is skipped, and an API failure is only logged, so nothing reaches the native
     * side.
     */
    public void show_ui(Task<Intent> task, int code)
    {
        try
        {
            Intent intent = task.getResult(ApiException.class);
            if(intent != null) {
                GPSPlatformExtension.safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(m_activity, intent, code);
            }
        }
        catch (ApiException e)
        {
            Log.e(TAG, "failed getResult for show_ui" + e.toString());
        }
    }

    private void process_load_player(Task<Player> task)
    {
        try
        {
            // The result is stored even when null; only a non-null player reports "success".
            m_player = task.getResult(ApiException.class);
            if (m_player == null)
                nativeResponse("GPSLogin", "failed");
            else
                nativeResponse("GPSLogin", "success");
        }
        catch (ResolvableApiException e)
        {
            Log.e(TAG, "signIn failed, resolvable: " + e.toString());
            try
            {
                // The resolution is started, yet "failed" is still reported right after, without
                // waiting for its outcome.
                e.getStatus().startResolutionForResult(m_activity, REQUEST_RESOLVE_PLAYER);
            }
            catch (Exception ex)
            {
                Log.e(TAG, ex.toString());
            }
            nativeResponse("GPSLogin", "failed");
        }
        catch (ApiException e)
        {
            Status status = e.getStatus();
            Log.e(TAG, "signIn failed: " + status.f + "/" + status.f);
            nativeResponse("GPSLogin", "failed");
        }
    }

    /**
     * Only the keys are used; values are ignored, so {"a":0} still unlocks "a".
     */
    public boolean send_unlock_achievements(String param)
    {
        try
        {
            if (m_player == null)
                return false;
            AchievementsClient achievementsClient = PlayGames.a();

            JSONObject obj = new JSONObject(param);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext())
            {
                String key = iterator.next();
                Log.i(TAG, "unlock achievement: " + key);
                achievementsClient.unlock(key);
            }
            return true;
        }
        catch (Exception e)
        {
            Log.e(TAG, "send_unlock_achievements failed " + e);
        }
        return false;
    }

    /**
     * setSteps receives an absolute count, not an increment. Example: {"a":5} sets "a" to 5 steps
     * whatever it was before. getInt failing midway leaves earlier keys applied and returns false.
     */
    public boolean send_step_achievements(String param)
    {
        try
        {
            if (m_player == null)
                return false;
            AchievementsClient achievementsClient = PlayGames.a();

            JSONObject obj = new JSONObject(param);
            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext())
            {
                String key = iterator.next();
                int val = obj.getInt(key);

                Log.i(TAG, "set steps: " + key + " = " + val);
                achievementsClient.setSteps(key, val);
            }
            return true;
        }
        catch (Exception e)
        {
            Log.e(TAG, "send_step_achievements failed " + e);
        }
        return false;
    }

    /**
     * param is a JSON array of {"name": ..., "properties": {...}}. Unlike the other senders, a
     * malformed payload, a missing "properties" object, an unsupported value, a string over 1024
     * characters or an empty list throws IllegalArgumentException out of process rather than
     * returning "failed". Only a missing player returns false.
     */
    public boolean send_game_stats(String param)
    {
        if (m_player == null)
        {
            Log.w(TAG, "Game Stats skipped: player is not available");
            return false;
        }

        ArrayList<PlayerGameEvent> events = new ArrayList<>();
        try
        {
            JSONArray array = new JSONArray(param);
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject event = array.getJSONObject(i);
                String event_name = event.getString("name");
                PlayerGameEvent.Builder builder = new PlayerGameEvent.Builder(event_name);

                JSONObject properties = event.getJSONObject("properties");
                Bundle bundle = builder.b;
                Iterator<String> keys = properties.keys();
                while (keys.hasNext())
                {
                    String property_name = keys.next();
                    Object raw_property = properties.get(property_name);
                    if (raw_property instanceof Boolean)
                    {
                        boolean property_value = (Boolean)raw_property;
                        builder.a(property_name);
                        bundle.putBoolean(property_name, property_value);
                    }
                    else if (raw_property instanceof Float || raw_property instanceof Double)
                    {
                        double property_value = ((Number)raw_property).doubleValue();
                        builder.a(property_name);
                        bundle.putDouble(property_name, property_value);
                    }
                    else if (raw_property instanceof Number)
                    {
                        // Remaining numbers, such as an int 3, are stored as long 3.
                        long property_value = ((Number)raw_property).longValue();
                        builder.a(property_name);
                        bundle.putLong(property_name, property_value);
                    }
                    else if (raw_property instanceof String)
                    {
                        String property_value = (String)raw_property;
                        builder.a(property_name);
                        if (property_value.length() > 1024)
                            throw new IllegalArgumentException("Property's string value cannot exceed " + 1024 + " characters.");
                        bundle.putString(property_name, property_value);
                    }
                    else
                        throw new IllegalArgumentException("Unsupported Game Stats property type: " + property_name);
                }

                // Each event is stamped with elapsedRealtime when it is built, so events from one
                // call carry nearly equal times.
                events.add(new PlayerGameEvent(builder.a, android.os.SystemClock.elapsedRealtime(), bundle));
            }
        }
        catch (org.json.JSONException e)
        {
            throw new IllegalArgumentException("Invalid Game Stats payload", e);
        }

        if (events.isEmpty())
            throw new IllegalArgumentException("Game Stats event list must not be empty");

        com.google.android.gms.internal.games_v2.zzbw.zzb();
        com.google.android.gms.internal.games_v2.zzaq gamesClient = com.google.android.gms.internal.games_v2.zzaq.zza(zzbw.zzc());
        GameStatsClient statsClient = new com.google.android.gms.internal.games_v2.zzcx(gamesClient);
        // Events are recorded before the upload is requested.
        statsClient.recordEvents(events);
        Log.i(TAG, "Game Stats recordEvents called: " + events.size() + " events");
        statsClient.requestEventsUpload();
        Log.i(TAG, "Game Stats upload requested");
        return true;
    }

    /**
     * Logs the call through Logger.d, then starts the activity for result; a null intent returns
     * without launching.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}
