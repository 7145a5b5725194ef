/*
 * Sets up the ads SDK from an application context. Only the first call, chosen by an atomic flag,
 * starts a one-thread executor and launches a coroutine on it. Every call then reuses or creates
 * the shared component, stores the configuration in it and starts the coordinator with the
 * listener.
 */
package ads.init

import dramerex.ad2
import dramerex.cm1
import dramerex.fr3
import dramerex.ja1
import dramerex.l43
import dramerex.lm
import dramerex.nl1
import dramerex.vf0
import dramerex.zz0

import android.app.Application
import android.content.Context

import b8.f_2

import com.google.common.util.concurrent.a1_2

import com.ironsource.adapters.admob.a

import d8.h0_2

import e2.b_2

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Initializes the ads SDK with the given configuration. The single-thread
 * "WebView" pool is only started on the first call.
 */
object AdsInitializer {
    @JvmField
    val lock = Any()

    @JvmStatic
    fun initialize(
        context: Context,
        initializationConfig: b_2,
        listener: a?    ) {
        val application = context.applicationContext
        // Throws IllegalArgumentException when the application context is not an Application,
        // before any shared state is touched.
        require(application is Application) {
            "The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities."
        }
        // compareAndSet flips the flag from false to true for exactly one caller, so repeated or
        // concurrent calls never create a second executor.
        if (zz0.d.compareAndSet(false, true)) {
            val threadFactory = fr3("WebView")
            // Core and maximum pool size are both 1, so work on the unbounded queue runs one task
            // at a time.
            val executor = ThreadPoolExecutor(
                1, 1, b8.d.n(0L, f_2.SECONDS), TimeUnit.SECONDS,
                LinkedBlockingQueue(), threadFactory
            )
            h0_2.z(CoroutineScope(a1_2(executor).asCoroutineDispatcher()), null, lm(application, null, 20), 3)
        }
        // Creates the SDK component once and reuses it on later calls.
        val holder = zz0.b
        val factory = ad2(6, context, application)
        // Locking on the holder stops two threads from both seeing null and invoking the factory
        // twice.
        val component = synchronized(holder) {
            if (holder.a_6 == null) {
                holder.a_6 = factory.invoke()
            }
            holder.a_6
                ?: throw UninitializedPropertyAccessException("lateinit property backingField has not been initialized")
        }
        val graph = component as vf0
        (graph.d.get() as ja1).a = initializationConfig
        val settings = graph.J0.get() as l43
        settings.a.setValue(settings, l43.b[0], initializationConfig.c)
        val coordinator = graph.q3.get() as cm1
        h0_2.E(nl1(coordinator, listener, null, 1))
        synchronized(lock) {}
    }
}
