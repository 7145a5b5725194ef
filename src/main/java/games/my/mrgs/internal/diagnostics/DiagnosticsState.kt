/*
 * Records, as plain flags, which steps of SDK startup and session tracking have been reached. The
 * flags are grouped into a nested report by buildDump, together with the lifecycle tracker's own
 * diagnostics. The Runnable task reads two of the flags and reports a failed session-tracking test
 * through onTestFailedListener. The main-thread handler is held here, and the flags are public
 * mutable fields for other code to set.
 */
package games.my.mrgs.internal.diagnostics

import android.os.Handler
import android.os.Looper
import games.my.mrgs.internal.lifecycle.LifecycleTracker

/**
 * onTestFailedListener receives the failed test, a short reason string and the buildDump report.
 */
internal class DiagnosticsState(
    val onTestFailedListener: (SelfDiagnostics.Tests, String, Map<String, Any>) -> Unit
) {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    @JvmField var handler: Handler = Handler(Looper.getMainLooper())

    /** Whether initialization called */
    @JvmField var initCalled = false

    /** Whether with application */
    @JvmField var withApplication = false

    /** Whether session watcher initialization called */
    @JvmField var sessionWatcherInitCalled = false

    /** Whether no missed event */
    @JvmField var noMissedEvent = false

    @JvmField var missedOneEvent = false

    @JvmField var missedTwoEvents = false

    @JvmField var missedEventBlocked = false

    /** Whether initialization called */
    @JvmField var initializationCalled: Boolean = false

    /** Whether initialization finished */
    @JvmField var initializationFinished: Boolean = false

    @JvmField var sessionTrackingSubscribed = false

    @JvmField var onAppStartCalled = false

    @JvmField var onActivityResumeCalled = false

    @JvmField var called = false

    @JvmField var withDeviceId: Boolean = false

    @JvmField var requestCalled = false

    @JvmField var sessionStarted = false

    @JvmField val initTimeoutTask: Runnable = Runnable {

    }

    /**
     * Reports a failure only when onAppStartCalled is true and onActivityResumeCalled is still
     * false. If a resume was seen, or no app start was seen either, it returns without reporting.
     */
    @JvmField val task: Runnable = Runnable {
        if (onActivityResumeCalled) return@Runnable
        // An app start without a matching activity resume is reported as the reason
        // "disabled_tracking".
        if (onAppStartCalled) {
            onTestFailedListener(
                SelfDiagnostics.Tests.TRACKING_SESSIONS, "disabled_tracking",
                buildDump()
            )
            return@Runnable
        }
    }

    @JvmField val appStartTask: Runnable = Runnable {

    }

    /**
     * Uses linked maps so the sections and keys keep the order written here. For example,
     * "init_provider" always comes before "session_watcher". The "dump" entry is read from
     * LifecycleTracker each time this runs, so every call produces a fresh snapshot rather than a
     * cached one.
     */
    fun buildDump(): LinkedHashMap<String, Any> = linkedMapOf(
        "init_provider" to linkedMapOf(
            "init_called" to initCalled,
            "with_application" to withApplication,
            "session_watcher_initialization_called" to sessionWatcherInitCalled
        ),
        "session_watcher" to linkedMapOf(
            "no_missed_event" to noMissedEvent,
            "missed_one_event" to missedOneEvent,
            "missed_two_events" to missedTwoEvents,
            "missed_event_blocked" to missedEventBlocked,
            "dump" to LifecycleTracker.getInstance().diagnostics
        ),
        "core" to linkedMapOf(
            "initialization_called" to initializationCalled,
            "initialization_finished" to initializationFinished,
            "session_tracking_subscribed" to sessionTrackingSubscribed,
            "on_app_start_called" to onAppStartCalled,
            "on_activity_resume_called" to onActivityResumeCalled
        ),
        "application_run" to linkedMapOf(
            "called" to called,
            "with_device_id" to withDeviceId,
            "request_called" to requestCalled,
            // response results are always reported as false
            "response_success" to false,
            "response_failed" to false
        )
    )

}
