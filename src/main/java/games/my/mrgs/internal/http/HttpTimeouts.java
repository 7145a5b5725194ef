package games.my.mrgs.internal.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Named timeouts in milliseconds; a value put in overrides replaces the default.
 */
public final class HttpTimeouts {
    public static final Map<String, Long> overrides = new ConcurrentHashMap<>();

    private HttpTimeouts() {
    }

    public static long timeout(String name, long value, TimeUnit unit) {
        Long override = overrides.get(name);
        return override != null ? override : unit.toMillis(value);
    }
}
