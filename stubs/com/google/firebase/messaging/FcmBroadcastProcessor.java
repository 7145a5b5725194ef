// Stand-in for Firebase Messaging: FcmBroadcastProcessor's continuation step (obfuscated d).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FcmBroadcastProcessor {
    public static Task<Integer> d(Context context, Intent intent, Task<?> task) {
        return Tasks.forResult(-1);
    }
}
