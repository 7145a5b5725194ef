package games.my.mrgs.internal.utils;

import games.my.mrgs.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Firebase Analytics, when the application has it: its app instance id, fetched once.
 */
public final class FirebaseUtils {
    public static final Lazy<Boolean> available =
            LazyKt.lazy(() -> Reflection.classExists("com.google.firebase.analytics.FirebaseAnalytics"));
    public static volatile String appInstanceId;
    public static volatile boolean fetchFailed;

    private FirebaseUtils() {
    }
}
