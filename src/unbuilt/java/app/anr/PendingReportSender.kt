/*
 * Collects stored report files and keeps the ones InstrumentData accepts. It sorts them, uploads a
 * batch in one request, and hands the list to ReportResponseCallback in mode 0 for cleanup.
 */
package app.anr

import com.applovin.exoplayer2.g.f.e
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.t0_2
import com.facebook.internal.x_2
import crashshield.CrashShield
import instrument.InstrumentUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray

object PendingReportSender {
    @JvmField
    val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendPendingReports() {
        if (CrashShield.isDisabled(PendingReportSender::class.java)) return
        try {
            // Returns without sending anything when t0_2.x() is true.
            t0_2.x() && return
            // A missing directory or failed listing gives an empty array, so an empty batch is
            // still sent.
            val reportFiles = InstrumentUtils.getReportDirectory()
                ?.listFiles(x_2(3))
                ?: emptyArray<File>()
            // Only reports whose b() is true survive, ordered by the e(3) comparator.
            val resultFiles = ArrayList<InstrumentData>(reportFiles.size).apply {
                for (reportFile in reportFiles) {
                    add(InstrumentData(reportFile))
                }
            }.filter { it.b() }.sortedWith(e(3))

            // At most five reports are sent at once
            val jsonArray = JSONArray().apply {
                // With 7 valid reports, min(7, 5) is 5, so indices 0 to 4 go into the array.
                for (i in 0 until min(resultFiles.size, 5)) {
                    put(resultFiles[i])
                }
            }
            // The callback receives the whole filtered list, not only the entries placed in the
            // array.
            InstrumentUtils.sendReports(
                "anr_reports",
                jsonArray,
                ReportResponseCallback(resultFiles, 0)
            )
        } catch (e: Throwable) {
            CrashShield.handleThrowable(PendingReportSender::class.java, e)
        }
    }
}
