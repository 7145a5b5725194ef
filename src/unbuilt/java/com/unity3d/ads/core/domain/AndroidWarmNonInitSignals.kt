/*
 * Warms the privacy device info data source once per instance on a background coroutine, then
 * sends a diagnostic event that records whether the warm-up succeeded or failed. Only the first
 * invoke starts the work and later calls return at once. The warm-up runs on the IO dispatcher
 * inside warmUpScope, and failures are logged.
 */
package com.unity3d.ads.core.domain

import com.mbridge.msdk.config.component.common.express.operator.x_2
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger
): WarmNonInitSignals {

    private val started = AtomicBoolean(false)

    override fun invoke() {
        // compareAndSet flips false to true for only one caller, so the warm-up launches at most
        // once even with concurrent calls; the flag is never reset, even after a failure.
        if (!started.compareAndSet(false, true)) return

        warmUpScope.launch {
            // The mark is taken before switching to the IO dispatcher, so the elapsed time
            // includes the dispatch wait.
            val startTime = TimeSource.Monotonic.markNow()
            val result = try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Cancellation is propagated instead of being reported as a failure
                throw e
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                logger.error("Failed to warm non-init signals: ${throwable.message}", throwable)
            }

            // The event name depends on the result, and the event is sent on both paths.
            sendDiagnosticEvent(
                if (result.isSuccess) {
                    "native_warm_non_init_signals_success_time"
                } else {
                    "native_warm_non_init_signals_failure_time"
                },
                x_2.e(startTime)
            )
        }
    }
}
