// Stand-in for Firebase Messaging: EnhancedIntentService's intent step (obfuscated b).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class EnhancedIntentService extends android.app.Service {
    public static void b(EnhancedIntentService service, Intent intent, TaskCompletionSource<Void> source) {
        source.trySetResult(null);
    }
}
