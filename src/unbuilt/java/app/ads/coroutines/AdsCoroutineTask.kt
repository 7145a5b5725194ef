/*
 * Runs one of many small suspending routines, picked by the integer kind given at construction, as
 * a callable that takes a single receiver argument. The constructors store up to two operands and
 * the kind; invoke casts them to the types that branch expects and calls the matching private
 * routine, so a mismatched pairing fails at the cast. Most routines return Unit. Some return a
 * value: the edited preferences, a fetched or loaded result, or an error passed through. The task
 * holds no state of its own; every effect lands on the objects it was given.
 */
package app.ads.coroutines

import dramerex.cm1
import dramerex.ds1
import dramerex.dz2
import dramerex.e33
import dramerex.ec3
import dramerex.ex0
import dramerex.f81
import dramerex.fa
import dramerex.fl1
import dramerex.fz1
import dramerex.g30
import dramerex.g92
import dramerex.gp3
import dramerex.gy3
import dramerex.h81
import dramerex.i01
import dramerex.i4_2
import dramerex.id2
import dramerex.ir
import dramerex.ir3
import dramerex.j01
import dramerex.je2
import dramerex.jm
import dramerex.kk1
import dramerex.l61
import dramerex.lm
import dramerex.m01
import dramerex.mb0
import dramerex.ms
import dramerex.n8_2
import dramerex.o14
import dramerex.og
import dramerex.ol
import dramerex.p53
import dramerex.p61
import dramerex.pn
import dramerex.q01
import dramerex.q41
import dramerex.qp
import dramerex.r14
import dramerex.r31
import dramerex.rx2
import dramerex.ry1
import dramerex.s02
import dramerex.si1
import dramerex.t32
import dramerex.t_2
import dramerex.v42
import dramerex.vf2
import dramerex.w01
import dramerex.w0_2
import dramerex.xs3
import dramerex.y0
import dramerex.yw
import dramerex.yy0
import dramerex.ze2

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.webkit.Profile
import androidx.webkit.WebViewFeature

import com.google.android.gms.ads.AdError
import com.google.android.gms.common.api.internal.x_2
import com.google.gson.o_2
import com.google.gson.r_2

import ads.mediation.q_2
import ads.mediation.s_2
import ads.mediation.w_2

import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.chromium.net.UrlResponseInfo

import codec.n
import codec.u_2

/**
 * Suspending task whose body is chosen by [kind]; [first] and [second] hold the values it works on.
 * The argument passed to [invoke] is the coroutine scope, or for kind 14 the sender.
 */
class AdsCoroutineTask(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null. That suits kinds whose branch reads only second or the receiver, such as
     * 1, 2, 4, 13, 14 and the fallback.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Fixes kind 3, so the block runs only after cm.z has completed.
     */
    constructor(cm: cm1, block: suspend () -> Unit) : this(cm, block, 3)

    /**
     * Fixes kind 21. A null y makes that branch do nothing.
     */
    constructor(y: y0?, result: ir) : this(y, result, 21)

    /**
     * Stores r as first and profile as second, the reverse of the parameter order, to match the
     * casts in branch 12.
     */
    constructor(profile: Profile, r: r14) : this(r, profile, 12)

    /**
     * Each cast runs before its routine is entered. For example, kind 12 built with a String as
     * first throws ClassCastException at the r14 cast. Kind 15 is handled inline and yields Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> runDataStoreEdit(first as JavaDataStorage, second as (MutablePreferences) -> Unit)
        1 -> runMultiProfile(second as r14)
        2 -> runAdRequestProvider(receiver as CoroutineScope, second as q_2)
        3 -> runCallback(first as cm1, second as suspend () -> Unit)
        4 -> runOmid(second as je2)
        5 -> runOrientation(first as fz1, second as r31)
        6 -> runDeleteEoid(first as g30, second as r_2)
        7 -> runFetch(first as o_2, second as fa)
        8 -> runRenderVideo(first as r31, second as r_2)
        9 -> runMediaUrl(first as q41, second as s02)
        10 -> runNativeAds(first as g92, second as r31)
        11 -> runFlags(first as Deferred<*>, second as vf2)
        12 -> runProfile(first as r14, second as Profile)
        13 -> runViewLoad(second as r31)
        14 -> runSend(receiver as fl1, second as r_2)
        15 -> {
            ms.a(first as ms, second as gy3)
            Unit
        }
        16 -> runAttach(first as y0, second as qp)
        17 -> runUrl(first as n8_2, second as String)
        18 -> runUpdate(first as pn, second as jm)
        19 -> runCancelLoad(first as e33, second as dz2)
        20 -> runLayout(first as yy0, second as RelativeLayout)
        21 -> runAttachIr(first as y0?, second as ir)
        22 -> runCancelException(first as e33, second as CancellationException)
        23 -> runWait(first as p61, second as u_2?)
        24 -> runShowError(first as gp3, second as AdError)
        25 -> runHeaders(first as f81, second as UrlResponseInfo)
        26 -> runLoadAd(first as ry1, second as f81)
        27 -> runVisible(first as t32, second as ViewGroup?)
        28 -> runFlagsAndSend(first as v42, second as o_2)
        else -> runReturnIfError(second as si1)
    }

    // Nested edits on the same thread would deadlock, so they are rejected.
    private suspend fun runDataStoreEdit(storage: JavaDataStorage, block: (MutablePreferences) -> Unit): Preferences {
        val insideEdit = storage.insideEdit
        // A null flag counts the same as false, so only an explicit true is rejected.
        if (insideEdit.get() == true) {
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        // The flag is set before editing so that a reentrant call made from inside block sees it.
        // The finally clears it even when block or the edit throws, so one failure does not lock
        // out later edits.
        insideEdit.set(true)
        try {
            return storage.dataStore.edit { block(it) }
        } finally {
            insideEdit.set(false)
        }
    }

    private suspend fun runMultiProfile(w: r14): Any {
        // When the feature is missing, the failure is logged at level 6 and w.m is left untouched.
        if (!WebViewFeature.isFeatureSupported("MULTI_PROFILE")) {
            xs3.a(6, "MultiProfile is not supported", null)
            return Unit
        }
        try {
            // The value cast throws if w.s holds something that is not a Boolean; that throw is
            // caught and logged below.
            val profileName = if (w.s.value as Boolean) "GMA_WEBVIEW_PROFILE" else "Default"
            // w.m is assigned only when the context switch completes; on any throwable it keeps
            // its earlier value.
            w.m = withContext(w.d_3, o14(w, profileName, null, 1)) as Profile
        } catch (th: Throwable) {
            xs3.a(6, "Failed to initialize Profile: " + th.message, null)
        }
        return Unit
    }

    private suspend fun runAdRequestProvider(
        scope: CoroutineScope,
        w: q_2,
    ): Any {
        // Each round waits for whichever comes first, the w.b() timeout or the clause from w.i,
        // then always calls w.a(). If w.b() is 30 seconds, w.a() therefore runs at least every 30
        // seconds while the scope is active.
        while (scope.isActive) {
            select<Any?> {
                onTimeout(w.b().inWholeMilliseconds, ol(1, 1, null))
                (w.i as f8.h).m().invoke(i4_2(2, 4, null))
            }
            w.a()
        }
        return Unit
    }

    private suspend fun runCallback(cm: cm1, block: suspend () -> Unit): Any {
        // If the waiting coroutine is cancelled, join throws and block never runs.
        cm.z.join()
        block()
        return Unit
    }

    private suspend fun runOmid(w: je2): Any {
        val gate = w.g

        // A true gate hands w0_2(w) to ze2 and returns without finishing the session or calling
        // w.f.a.a().
        if (ze2.a(gate) as Boolean) {
            ze2.a(gate, w0_2(w))
            return Unit
        }

        val session = w.i
        // With no session there is nothing to finish, so w.f.a.a() runs at once with no delay.
        if (session == null) {
            w.f.a.a()
            return Unit
        }

        w.e.f.b("FinishOmidSession", id2(session, 1))
        // Clearing the session after sending the finish message makes a later call take the null
        // path.
        w.i = null

        // The delay comes from the named flag, with 2 seconds as the default.
        val duration = (w.a_6 as ex0)
            .a(
                "gads:omid:destroy_webview_delay",
                og.d(2, DurationUnit.SECONDS, "gads:omid:destroy_webview_delay"),
                t_2.`a$12`,
            ) as Duration

        // If the coroutine is cancelled during this delay, the final w.f.a.a() is skipped.
        delay(duration)

        w.f.a.a()
        return Unit
    }

    private suspend fun runOrientation(fz: fz1, w: r31): Any {
        fz.a.a(w, "setOrientationProperties is only valid for fullscreen or expanded webviews.", "setOrientationProperties")
        return Unit
    }

    private suspend fun runDeleteEoid(g: g30, w: r_2): Any {
        g.e_2.a("google.afma.sdkConstants.deleteEoidFromStorage", w.toString())
        return Unit
    }

    private suspend fun runFetch(w: o_2, f: fa): Any? {
        // A null from ds1.a ends the call with null, and fa.a is never invoked.
        val r = ds1.a(w) ?: return null
        return fa.a(f, r)
    }

    private suspend fun runRenderVideo(v: r31, w: r_2): Any {
        v.b(w, "google.afma.nativeAds.renderVideo")
        return Unit
    }

    private suspend fun runMediaUrl(v: q41, s: s02): Any {
        // A missing media URL throws w01 carrying INTERNAL_ERROR, and nothing is written into s.r.
        val mediaUrl = v.e.x() as String?
        if (mediaUrl == null) {
            throw w01(m01("Immersive video media data does not exist.", kk1.INTERNAL_ERROR))
        }
        s.r.putString("mediaUrl", mediaUrl)
        return Unit
    }

    private suspend fun runNativeAds(v: g92, w: r31): Any {
        v.a.a(w)
        return Unit
    }

    private suspend fun runFlags(v: Deferred<*>, w: vf2): Any {
        // await rethrows if the deferred failed. A null view means nothing is set.
        val view = v.await() as r31?
        view?.b()?.u = w.h
        return Unit
    }

    private suspend fun runProfile(v: r14, w: Profile): Any {
        v.a(w)
        return Unit
    }

    private suspend fun runViewLoad(w: r31): Any {
        val d = w.d_3
        val v = w.v
        // The timing is recorded only when w.v exists, using elapsed realtime in milliseconds as a
        // Duration.
        if (v != null) {
            d.a("awfllc", v.a, SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS))
        }

        // w.w is created only once; later calls keep the existing value.
        if (w.w == null) {
            w.w = mb0.a(d, "native:view_load") as ir3
        }
        return Unit
    }

    private suspend fun runSend(v: fl1, w: r_2): Any {
        v.a(w)
        return Unit
    }

    private suspend fun runAttach(v: y0, qp: qp): Any {
        // This throws unless qp is an rx2 whose a holds a yw.
        val content = (qp as rx2).a as yw
        v.a(content)
        return Unit
    }

    private suspend fun runUrl(n: n8_2, s: String): Any {
        // URL(s) throws MalformedURLException for a malformed string before n.d_3 is called.
        val result = n.d_3.a(URL(s)) as ir
        if (result is q01) {
            result.b as h81
        }
        return Unit
    }

    private suspend fun runUpdate(p: pn, w: jm): Any {
        (p.b.a.get() as DataStore<Any?>).updateData(lm(w, null, 0))
        return Unit
    }

    private suspend fun runCancelLoad(e: e33, dz: dz2): Any {
        // Reports dz wrapped with CANCELLED to e.d_3. Kind 22 does the same with a
        // CancellationException as the cause.
        e.d_3.a(j01(dz, kk1.CANCELLED), null)
        return Unit
    }

    private suspend fun runLayout(v: yy0, w: RelativeLayout): Any {
        v.a(w)
        return Unit
    }

    private suspend fun runAttachIr(v: y0?, result: ir): Any {
        if (v != null) {
            // A non-null v with an i01 result throws here, because only q01 is accepted.
            val content = (result as q01).b as yw
            v.a(content)
        }
        return Unit
    }

    private suspend fun runCancelException(e: e33, c: CancellationException): Any {
        e.d_3.a(j01(c, kk1.CANCELLED), null)
        return Unit
    }

    private suspend fun runWait(v: p61, w: u_2?): Any {
        // Suspends until the listener resumes the continuation; the resumed value is discarded and
        // Unit is returned.
        suspendCancellableCoroutine<Any?> { continuation ->
            val listener = l61(AtomicBoolean(false), continuation)
            // Locking on v.c.value serialises registration with any other code that locks the same
            // object.
            synchronized(v.c.value as p3.b_2) {
                val value = v.c.value as p3.b_2
                // A null w registers an empty list; otherwise the list holds exactly that one
                // element.
                val list = if (w != null) listOf(w) else emptyList()
                val impl = (value as n).c.zza() as p3.e
                impl.b.a(x_2(4, impl, list, listener))
            }
        }
        return Unit
    }

    private suspend fun runShowError(g: gp3, w: AdError): Any {
        val listener = g.c
        // Keeps the AdError's code, message and domain inside w_2, tagged MEDIATION_SHOW_ERROR.
        val error = s_2(d2.r_2.MEDIATION_SHOW_ERROR, "Error occurred to show a mediation Ad.", w_2(w.getCode(), w.getMessage(), w.getDomain()))
        listener.a(error)
        return Unit
    }

    private suspend fun runHeaders(f: f81, r: UrlResponseInfo): Any {
        val headersListener = f.f
        // Headers are delivered only when f.f has a listener set; otherwise the response is
        // ignored.
        if (headersListener != null) {
            headersListener.a(r.getAllHeaders())
        }
        return Unit
    }

    private suspend fun runLoadAd(ry: ry1, f: f81): Any? {
        // The when needs no else because the result can only be q01 or i01. A q01 with null d
        // gives null, the same as i01.
        return when (val result = ry.c.a(f) as ir) {
            is q01 -> {
                val data = (result.b as h81).d
                if (data != null) p53.a(data) else null
            }
            is i01 -> null
        }
    }

    private suspend fun runVisible(t: t32, g: ViewGroup?): Any {
        // Computed first so the container's presence is passed on whether or not it is used.
        val hasContainer = g != null
        // The URL is reported only when t.c.j is set, t.c.a equals 6 and t.g.m() returns a
        // non-null URL.
        if (t.c.j != null && t.c.a == 6) {
            val url = t.g.m()
            if (url != null) {
                t.f.a(url, hasContainer)
            }
        }
        return Unit
    }

    private suspend fun runFlagsAndSend(v: v42, o: o_2): Any? {
        val json = ds1.a(o)
        // A null from ds1.a is passed through to v.a unchanged, together with false.
        return v.a(json, false)
    }

    private suspend fun runReturnIfError(w: si1): Any? {
        val v = w.g
        val result = w.f.b() as ir
        // An i01 result is returned as it is. A q01 value is cast to ec3, passed to v.a, and v.a's
        // result is returned.
        return if (result is i01) result else {
            val value = (result as q01).b as ec3
            v.a(value)
        }
    }
}
