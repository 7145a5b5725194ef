// Stand-in for Firebase Cloud Messaging internals: runnable that fetches the token into a TaskCompletionSource.
package a1;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class d implements Runnable {
    public final int a;
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public d(int kind, FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.a = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override public void run() {
        try {
            source.trySetResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
