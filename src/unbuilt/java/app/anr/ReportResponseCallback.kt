/*
 * Handles the upload response for a list of reports and deletes each report's file when the
 * response shows success.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import crashshield.CrashShield
import instrument.InstrumentUtils
import org.json.JSONException

class ReportResponseCallback(
    @JvmField val validReports: List<InstrumentData>,
    @JvmField val mode: Int
) : GraphRequest.b_2 {

    // Deletes the uploaded report files once the server confirms success
    override fun onCompleted(response: GraphResponse) {
        // Mode 0 first checks CrashShield for PendingReportSender and sends other errors to it.
        // Any other mode skips that check and catches only JSONException, so other errors
        // propagate out of onCompleted.
        when (mode) {
            0 -> {
                if (CrashShield.isDisabled(PendingReportSender::class.java)) return
                try {
                    // Deletion needs c to be null and d to hold success equal to true. getBoolean
                    // throws JSONException when the key is missing or not a boolean; that
                    // exception is swallowed and nothing is deleted.
                    if (response.c == null && response.d?.getBoolean("success") == true) {
                        for (report in validReports) {
                            InstrumentUtils.deleteFile(report.a)
                        }
                    }
                } catch (_: JSONException) {
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(PendingReportSender::class.java, e)
                }
            }

            else -> {
                try {
                    // Same condition and deletion as mode 0, without the CrashShield guard.
                    if (response.c == null && response.d?.getBoolean("success") == true) {
                        for (report in validReports) {
                            InstrumentUtils.deleteFile(report.a)
                        }
                    }
                } catch (_: JSONException) {
                }
            }
        }
    }
}
