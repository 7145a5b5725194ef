package games.my.mrgs.internal.identifiers;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import games.my.mrgs.MRGSPlatform;

/**
 * An id fetched once from a device service and kept for later synchronous reads.
 */
public abstract class AbstractIdProvider {
    /**
     * Values that stand for "no id".
     */
    public static final Set<String> invalidIds = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "", "00000000-0000-0000-0000-000000000000", "0000-0000", "unknown")));

    public volatile MRGSPlatform platform = MRGSPlatform.ANDROID;
    public volatile boolean userAnonymizationEnabled;
    public volatile String id;

    public String getId() {
        return id;
    }

    public boolean hasId() {
        return id != null && !invalidIds.contains(id);
    }

    public void setup(MRGSPlatform platform, boolean anonymize) {
        this.platform = platform;
        this.userAnonymizationEnabled = anonymize;
    }

    /**
     * Fetches the id (blocking), keeps it and returns it. With user anonymization on, the id is
     * empty and no service is asked.
     */
    public Info requestInfo(Context context) throws Exception {
        String value = userAnonymizationEnabled ? "" : fetchId(context);
        id = value;
        return new Info(value);
    }

    protected abstract String fetchId(Context context) throws Exception;

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
