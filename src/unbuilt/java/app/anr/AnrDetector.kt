/*
 * Reports a stalled main thread. When the system lists this app's own process as not responding,
 * the main thread's stack is turned into a JSON array of frame strings and passed to
 * InstrumentData. lastStackTrace keeps the last reported array, so the same stack is not sent
 * twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.applovin.impl.sdk.k0_2
import com.facebook.internal.instrument.InstrumentData
import crashshield.CrashShield
import instrument.InstrumentUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {
    @JvmField
    val processUid = Process.myUid()

    @JvmField
    val reportExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace = ""

    @JvmField
    val ioHelper = k0_2(9)

    @JvmStatic
    fun reportMainThreadStack(manager: ActivityManager?) {
        if (CrashShield.isDisabled(AnrDetector::class.java)) return
        try {
            // A null manager throws here and ends in the catch, which hands the error to
            // CrashShield. A null list means no process is in an error state, so the method
            // returns.
            val processes = manager!!.processesInErrorState ?: return
            for (process in processes) {
                // 2 = the process is not responding
                process.condition != 2 && continue
                process.uid != processUid && continue
                val stackTrace = Looper.getMainLooper().thread.stackTrace
                val jsonArray = JSONArray().apply {
                    for (element in stackTrace) {
                        val line = element.toString()
                        put(line)
                    }
                }
                val snapshot = jsonArray.toString()
                // Report each distinct main thread stack only once
                ((snapshot == lastStackTrace) || !InstrumentUtils.isReportableThread(Looper.getMainLooper().thread)) && continue
                // lastStackTrace is updated before c() is called, so the same stack is not retried
                // even if c() throws.
                lastStackTrace = snapshot
                InstrumentData(process.shortMsg, snapshot).c()
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(AnrDetector::class.java, e)
        }
    }
}
