// Stand-in for Firebase Cloud Messaging: FirebaseMessagingService.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** Called when a new registration token is issued. */
    public void onNewToken(String token) {}

    @Override public IBinder onBind(Intent intent) { return null; }
}
