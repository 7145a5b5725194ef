/*
 * Keeps the device's Firebase Cloud Messaging registration token in the SharedPreferences file "_"
 * under "PNToken". getToken_2 returns a cached token at once; otherwise it starts an asynchronous
 * fetch that caches the token, forwards it to FirebasePNPlatformExtension.send_token and returns
 * null. onNewToken only caches a refreshed token. isGooglePlayServicesAvailable reports whether
 * Play services answer success.
 */
package com.jalsatix;

import a1.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.DRATATIA.Log;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class SBFirebaseMessangingService extends FirebaseMessagingService
{
    private static final String TAG = "SBFirebaseMessangingService";

    /**
     * A null return means a fetch is pending, and the token then reaches the app only through
     * send_token. Example: a first call returns null, and later calls return the cached string.
     */
    public static String getToken_2(final Context context)
    {
        String device_token = context.getSharedPreferences("_", 0).getString("PNToken", null);
        if (device_token != null)
            return device_token;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class)
        {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        Task<String> task;
        if (firebaseMessaging.d.j())
            task = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        else
        {
            // Token is fetched on the messaging executor and delivered through the completion source
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            firebaseMessaging.g.execute(new d(25, firebaseMessaging, source));
            task = source.getTask();
        }
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed fetch only logs a warning and caches nothing, so the next call tries
                // again.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed: " + task.getException());
                    return;
                }

                String token = task.getResult();
                // Cached before forwarding, so later calls return it without a new fetch.
                context.getSharedPreferences("_", 0).edit().putString("PNToken", token).apply();
                Log.d(TAG, "Received token: " + token);
                onTokenReceived(context, token);
            }
        });
        return null;
    }

    public static boolean isGooglePlayServicesAvailable(Context context)
    {
        try
        {
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // 0 is ConnectionResult.SUCCESS; any other code, or an exception, gives false.
            return resultCode == 0;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private static void onTokenReceived(Context context, @NonNull String token)
    {
        FirebasePNPlatformExtension.send_token(token);
    }

    @Override
    public void onNewToken(@NonNull String token)
    {
        com.DRATATIA.Activity.ensureLoadLibraryForContext(getApplicationContext());
        Log.d(TAG, "Refreshed token: " + token);

        // The refreshed token replaces the cached one, so the next getToken_2 returns it directly;
        // send_token is not called here.
        saveTokenToPreferences(token);
    }

    private void saveTokenToPreferences(String token)
    {
        getSharedPreferences("_", 0).edit().putString("PNToken", token).apply();
    }
}
