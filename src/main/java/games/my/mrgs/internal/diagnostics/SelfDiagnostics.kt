/*
 * Holds the single DiagnosticsState and wires its failure callback to onTestFailed. A failure is
 * first logged with its data turned into JSON, then sent as a tracker event. The Tests entries
 * pair the name used in that event with a check time.
 */
package games.my.mrgs.internal.diagnostics

import games.my.mrgs.MRGSLog
import games.my.mrgs.tracker.MRGSTracker
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal object SelfDiagnostics {

    /**
     * @suppress
     */
    enum class Tests(val testName: String, val checkTime: Long) {
        /**
         * checkTime is in milliseconds: 1 minute gives 60000, and the 3 minutes for
         * APPLICATION_RUN gives 180000.
         */
        CORE_INITIALIZATION("core_initialization", TimeUnit.MINUTES.toMillis(1)),
        TRACKING_SESSIONS("tracking_sessions", TimeUnit.MINUTES.toMillis(1)),
        APPLICATION_RUN("application_run", TimeUnit.MINUTES.toMillis(3));
    }

    @JvmField val state = DiagnosticsState(::onTestFailed)

    private fun onTestFailed(test: Tests, reason: String, data: Map<String, Any>) {
        try {
            // If converting the map to JSON throws, the failure is logged as an error with
            // "<unknown>" data. Because the exception is caught, the tracker event below is still
            // sent.
            val json = JSONObject(data)
            MRGSLog.warning("SelfDiagnostic: test: $test, reason: $reason, data: $json")
        } catch (e: Exception) {
            MRGSLog.error("SelfDiagnostic: test: $test, reason: $reason, data: <unknown>", e)
        }

        // customParams carries the original map, not the JSON form built above.
        fun tracker(event: String) =
            MRGSTracker.trackEvent(
                event,
                linkedMapOf<String, Any>(
                    "customString1" to "mrgs_sdk_self_diagnostic",
                    "customString2" to test.testName,
                    "customString3" to reason,
                    "customParams" to data
                )
            )

        tracker("mrgs_sdk_self_diagnostic")
    }

}
