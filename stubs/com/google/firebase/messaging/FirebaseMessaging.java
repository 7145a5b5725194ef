// Stand-in for Firebase Cloud Messaging: FirebaseMessaging (hands out a test-settable token).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseMessaging {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Stub");
        t.setDaemon(true);
        return t;
    });

    // ---- test state (reset() restores these defaults) ----
    /** The registration token handed out. */
    public static volatile String token = "test-fcm-token";
    /** If set, fetching the token fails with it (IOException/RuntimeException as is, others wrapped in IOException). */
    public static volatile Exception tokenFailure;
    /** What d.j() answers: true means the token API is disabled. */
    public static volatile boolean tokenApiDisabled;
    /** Executor behind g (default: one daemon background thread); tests may set Runnable::run. */
    public static volatile Executor executor = BACKGROUND;
    /** Test recorder: number of token fetches. */
    public static final AtomicInteger tokenRequests = new AtomicInteger();

    private static FirebaseMessaging instance;

    /** Messaging settings. */
    public final Settings d = new Settings();
    /** Executor that token fetches run on. */
    public final Executor g = r -> executor.execute(r);

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public static FirebaseMessaging getInstance() { return getInstance(FirebaseApp.getInstance()); }

    /** Fetches the token on the calling thread. */
    public String blockingGetToken() throws IOException {
        tokenRequests.incrementAndGet();
        Exception e = tokenFailure;
        if (e == null) return token;
        if (e instanceof IOException io) throw io;
        if (e instanceof RuntimeException rt) throw rt;
        throw new IOException(e);
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        g.execute(() -> {
            try {
                source.setResult(blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Restores the defaults above and clears the recorder. */
    public static void reset() {
        token = "test-fcm-token";
        tokenFailure = null;
        tokenApiDisabled = false;
        executor = BACKGROUND;
        tokenRequests.set(0);
    }

    public static final class Settings {
        Settings() {}

        /** True when the token API is disabled (answers tokenApiDisabled). */
        public boolean j() { return tokenApiDisabled; }
    }
}
