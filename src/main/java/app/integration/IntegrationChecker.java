/*
 * Process-wide singleton that gathers integration diagnostics: start-up flags, text reports passed
 * in through report or the static Logger, IntegrationCheck objects created lazily and keyed by
 * class, and the server's IntegrationSettings. buildResult folds all of these into one text report
 * with a FAILED, WARNING or SUCCESS status. The report list and the check map are each guarded by
 * locking on the object itself. The flags are volatile so that any thread can set them.
 */
package app.integration;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import games.my.mrgs.MRGSIntegrationCheckResult;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGServiceParams;

/**
 * Collects what the SDK's integration check reports: start-up flags, problems reported while
 * starting, the checks registered by modules and the server's settings.
 */
public final class IntegrationChecker {
    private static final IntegrationChecker instance = new IntegrationChecker();

    public volatile String packageName;
    public volatile boolean initialized;
    public volatile boolean ready;
    public volatile boolean initRepeated;
    public volatile boolean appStarted;
    public volatile boolean userIdSet;
    public volatile boolean hasResult;
    public volatile boolean checked;
    public volatile boolean settingsLoaded;
    public volatile String responseMessage;
    /**
     * Null until the server's settings arrive. While it is null, buildResult reports
     * responseMessage instead, if that is set.
     */
    public volatile IntegrationSettings settings;

    public final List<String> reports = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so buildResult lists the checks in the order they were
     * first requested.
     */
    public final Map<Class<?>, IntegrationCheck> checks = new LinkedHashMap<>();

    public interface Logger {
        void log(String tag, String message);
    }

    /**
     * Every message logged through this Logger goes into report, so it also shows up as a warning
     * line in buildResult.
     */
    private static final Logger logger = new Logger() {
        @Override
        public void log(String tag, String message) {
            getInstance().report(tag, message);
        }
    };

    @NonNull
    public static IntegrationChecker getInstance() {
        return instance;
    }

    @NonNull
    public static Logger getLogger() {
        return logger;
    }

    /**
     * The registered check of this class, made (through its private constructor) on first use.
     */
    @NonNull
    public static <T extends IntegrationCheck> T get(@NonNull Class<T> type) {
        // Locking the map makes lookup and creation a single step, so two threads that ask for the
        // same class get the same instance.
        synchronized (instance.checks) {
            IntegrationCheck check = instance.checks.get(type);
            if (check == null) {
                try {
                    Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    check = constructor.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("Couldn't create integration check " + type.getName(), e);
                }
                instance.checks.put(type, check);
            }
            return type.cast(check);
        }
    }

    @NonNull
    public static <T extends IntegrationCheck> T require(@NonNull Class<T> type) {
        return get(type);
    }

    public void report(String source, String message) {
        MRGSLog.d("MRGSIntegrationCheck " + source + ": " + message);
        synchronized (reports) {
            reports.add(source + ": " + message);
        }
    }

    public void reportFailure(String module, String message) {
        report(module, "initialisation failed: " + message);
    }

    @NonNull
    public IntegrationCheckResult buildResult(@NonNull MRGServiceParams params) {
        StringBuilder sb = new StringBuilder("MRGService integration check:\n");
        boolean failed = false;
        boolean warning = false;
        sb.append("\tinitialized: ").append(initialized).append("\n");
        sb.append("\tready: ").append(ready).append("\n");
        sb.append("\tappStarted: ").append(appStarted).append("\n");
        sb.append("\tuserIdSet: ").append(userIdSet).append("\n");
        // A missing initialisation or readiness flag fails the check, whatever follows.
        if (!initialized || !ready) {
            failed = true;
        }
        if (initRepeated) {
            warning = true;
            sb.append("MRGService initialization method was called more than once.\n");
        }
        synchronized (reports) {
            // A single report is enough to raise the status to at least WARNING.
            for (String r : reports) {
                warning = true;
                sb.append(r).append("\n");
            }
        }
        synchronized (checks) {
            for (IntegrationCheck check : checks.values()) {
                sb.append(check.getCheckMessage()).append("\n");
                String w = check.getWarning();
                // A check signals a warning by returning a non-empty string. Its getWarning and
                // getDetails results are appended to the report as they are.
                if (!w.isEmpty()) {
                    warning = true;
                    sb.append(w);
                }
                sb.append(check.getDetails());
            }
        }
        // The volatile field is read once, so every settings check below sees the same object.
        IntegrationSettings s = settings;
        if (s != null) {
            if (s.invalidPlatform) {
                failed = true;
                sb.append("Platform ").append(params.getPlatform().platformName).append(" is not set up for this app on the server.\n");
            }
            if (s.emptyPaymentsSecret) {
                failed = true;
                sb.append("Payments secret is empty.\n");
            }
            if (!s.invalidPaymentsSettings.isEmpty()) {
                failed = true;
                sb.append("Invalid payments settings: ").append(s.invalidPaymentsSettings).append("\n");
            }
            // The ids are compared only when the server's bundle id is non-empty and the package
            // name is known. A server value of "a.b" against package "a.c" fails the check.
            if (s.bundleId != null && !s.bundleId.isEmpty() && packageName != null && !s.bundleId.equals(packageName)) {
                failed = true;
                sb.append("Bundle id ").append(packageName).append(" differs from the server's ").append(s.bundleId).append("\n");
            }
        } else if (responseMessage != null) {
            failed = true;
            sb.append("Integration check request failed: ").append(responseMessage).append("\n");
        }
        hasResult = checked;
        // Failure outranks warning: one report plus an invalid platform still gives FAILED.
        MRGSIntegrationCheckResult.Status status = failed ? MRGSIntegrationCheckResult.Status.FAILED
                : warning ? MRGSIntegrationCheckResult.Status.WARNING : MRGSIntegrationCheckResult.Status.SUCCESS;
        return new IntegrationCheckResult(status, sb.toString());
    }
}
