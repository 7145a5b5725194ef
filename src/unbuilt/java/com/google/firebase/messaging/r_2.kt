/*
 * Serves several unrelated roles from one class, chosen by the variant number each constructor
 * stores, with six untyped slots (primary, secondary, tertiary, extra, flags, endpoint) whose
 * meaning changes with the role. In the ad roles, a() builds a provider graph from a parent vf0
 * plus inputs stored by the vm setters, and s() returns either an RTB signal list or screen and
 * ad-size signals. In the key-parameter role, the size setters check and store sizes, and build()
 * checks every slot before creating an f4.k_2. In the messaging role, addAuthBundleParams fills a
 * Bundle with app, token and heartbeat fields, while call and buildResult encode results through
 * the k.g held in primary. Slots are read with casts, so running a method meant for another role
 * can throw.
 */
package com.google.firebase.messaging

import dramerex.a8_2
import dramerex.aa
import dramerex.ai2
import dramerex.al
import dramerex.ao0
import dramerex.b93
import dramerex.bp2
import dramerex.bq
import dramerex.br
import dramerex.c8_2
import dramerex.d2_2
import dramerex.dk
import dramerex.do0
import dramerex.dp
import dramerex.dz
import dramerex.ex0
import dramerex.f9
import dramerex.f93
import dramerex.fe0
import dramerex.fn
import dramerex.g1
import dramerex.g5_2
import dramerex.hl
import dramerex.if_
import dramerex.iu1
import dramerex.j53
import dramerex.j83
import dramerex.jk3
import dramerex.kz
import dramerex.lb
import dramerex.md0
import dramerex.og
import dramerex.om
import dramerex.p4_2
import dramerex.q01
import dramerex.qs
import dramerex.rh0
import dramerex.rk
import dramerex.sc3
import dramerex.ta
import dramerex.un
import dramerex.vf0
import dramerex.vh1
import dramerex.vm
import dramerex.vp
import dramerex.wf
import dramerex.xd1
import dramerex.y11
import dramerex.yo
import dramerex.yp
import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.util.TypedValueCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.r0_2
import com.ironsource.rh
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Optional
import java.util.concurrent.ExecutionException
import concurrency.core.a1_2
import kotlin.math.ceil
import kotlin.math.max

/**
 * Multi-purpose holder whose behaviour is selected by [variant]: ad component builder,
 * signal collectors, AES/HMAC AEAD parameter builder, FCM request parameters and call encoding.
 */
class r_2 : vm, fn, g5_2 {
    /** Selects which of the roles of this class is active. */
    @JvmField
    val variant: Int

    /**
     * Role-dependent slot: the parent vf0 (variant 1 and the rh0 path), the banner request
     * Optional (variants 2 and 4), the k.g (variant 7), the messaging app (variant 0), or the AES
     * key size stored by setAesKeySize.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the response o2.e set through a(o2.e), the signal request Optional (variant 2), the
     * swipeable interstitial Optional (variant 4), the k.a derived from the k.g (variant 7), the
     * metadata (variant 0), or the HMAC key size.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the request o2.e set through a$1, the b93 collector (variant 2), the j53 request type
     * (variant 4), a fresh list (variant 7), the Rpc (variant 0), or the IV size.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the first Boolean for a() (c() sets it to false), the j53 (variant 2), the Context
     * that s() and dpToPx read (variant 4), the list that call and buildResult reuse (variant 7),
     * the user agent provider (variant 0), or the tag size.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Holds the second Boolean for a() (b() sets it to false), the d2.p_2 ad request (variant 2),
     * the ex0 flag source (variant 4), the heartbeat provider (variant 0), or the hash type that
     * build() checks.
     */
    @JvmField
    var flags: Any? = null

    /**
     * Holds the banner request read by a(), the enabled list (variant 2), the ao0 that yields the
     * window manager (variant 4), a one-shot callback for call (variant 7), the installations
     * (variant 0), or the variant value that build() requires.
     */
    @JvmField
    var endpoint: Any? = null

    /**
     * Variant 6 fills no slot, and nothing in a(), f() or s() checks for 6, so f() reports AD_SIZE
     * and a() takes its rh0 path; the size setters and build() fill and read the slots directly.
     */
    constructor() {
        variant = 6
    }

    /**
     * Only the parent is stored here; a() later needs the response, request and both Booleans,
     * which come through a(o2.e), a$1, c() and b(). Variant 1 makes a() build the fe0 graph, any
     * other value makes it return an rh0.
     */
    constructor(parent: vf0, variant: Int) {
        this.variant = variant
        primary = parent
    }

    constructor(
        flags: ex0,
        optionalBannerRequest: Optional<*>,
        optionalSignalRequest: Optional<*>,
        rtbAdapterSignalCollector: b93,
        requestType: j53,
        adRequest: d2.p_2
    ) {
        // Variant 2 is the only variant for which f() reports RTB_SIGNAL and s() returns collector
        // signals.
        variant = 2
        primary = optionalBannerRequest
        secondary = optionalSignalRequest
        tertiary = rtbAdapterSignalCollector
        extra = requestType
        this.flags = adRequest
        // Reads the list of enabled request numbers, defaulting to the single entry "8"; s()
        // compares each signal request's number, as a string, against this list.
        endpoint = flags.a("gad:scar_rtb_signal:enabled_list", listOf("8"), dramerex.t_2.`a$7`) as List<*>
    }

    constructor(
        bannerRequest: Optional<*>,
        swipeableInterstitialRequest: Optional<*>,
        requestType: j53,
        context: Context,
        flags: ex0,
        displayUtil: ao0
    ) {
        // Variant 4 feeds the ad-size branch of s(): primary and secondary are unwrapped there,
        // tertiary picks the format string, and extra, flags and endpoint supply display metrics,
        // flags and insets.
        variant = 4
        primary = bannerRequest
        secondary = swipeableInterstitialRequest
        tertiary = requestType
        extra = context
        this.flags = flags
        endpoint = displayUtil
    }

    constructor(endpoint: k.g) {
        // Variant 7 keeps the k.g in primary and the k.a made from it in secondary; call and
        // buildResult both encode with them, and both reuse the list in extra.
        variant = 7
        primary = endpoint
        secondary = k.a(endpoint, 2)
        tertiary = ArrayList<Any?>()
        extra = ArrayList<Any?>()
    }

    constructor(
        app: t4.f_2,
        metadata: com.facebook.f_2,
        userAgentPublisher: k5.a<*>,
        heartbeatInfo: k5.a<*>,
        installations: l5.e
    ) {
        // Variant 0 is the messaging role: addAuthBundleParams reads the app, metadata,
        // installations and the two providers from these slots.
        variant = 0
        app.a()
        val rpc = Rpc(app.a)
        primary = app
        secondary = metadata
        tertiary = rpc
        extra = userAgentPublisher
        flags = heartbeatInfo
        endpoint = installations
    }

    /**
     * Returns an fe0 component for variant 1 and an rh0 for every other variant; both paths first
     * hand each of the five inputs to rk.o together with a class.
     */
    override fun a(): yo {
        return when (variant) {
            1 -> {
                rk.o(secondary as o2.e?, o2.e::class.java)
                rk.o(tertiary as o2.e?, d2.p_2::class.java)
                rk.o(extra as Boolean?, Boolean::class.javaObjectType)
                rk.o(flags as Boolean?, Boolean::class.javaObjectType)
                rk.o(endpoint as c2.g?, c2.g::class.java)
                val parent = primary as vf0
                val response = secondary as o2.e?
                val request = tertiary as o2.e?
                val firstFlag = extra as Boolean?
                val secondFlag = flags as Boolean?
                val bannerRequest = endpoint as c2.g?
                val component = fe0()
                // The fields are filled in dependency order, because later providers take earlier
                // fields as inputs (d feeds e, u, v, D and Y; o feeds w, S, D and Y), so reading a
                // field before it is set would pass its unset value.
                component.b = do0(kz(parent.w0, 17))
                // vh1.a wraps the response; request, banner request and both Booleans are wrapped
                // the same way further down.
                val responseInstance = vh1.a(response)
                component.c = responseInstance
                val responseModule = f9(responseInstance, 1)
                component.d = responseModule
                val cachedResponse = do0(a8_2(parent.D2, responseModule, 9))
                component.e = cachedResponse
                component.f = do0(om(cachedResponse, 20))
                // The same wf.a instance is passed to g, to the preload collector, to u and to the
                // request builder.
                val emptyInstance = wf.a
                component.g = do0(c8_2(emptyInstance, emptyInstance, 27))
                component.h = a8_2(ai2(parent.t, parent.V1, responseInstance, 9), parent.t, 10)
                component.i = a8_2(f9(responseInstance, 6), parent.t, 8)
                component.j = ai2(parent.S2, parent.t, responseInstance, 13)
                component.k = un(parent.P2, parent.t, 11)
                component.l = a8_2(dk(parent.Q, 17), parent.t, 16)
                component.m = a8_2(ai2(parent.f, parent.t, parent.w1, 2), parent.t, 17)
                component.n = a8_2(ai2(parent.f, parent.t, parent.w1, 18), parent.t, 19)
                component.o = vh1.a(request)
                component.p = md0(vh1.a(bannerRequest))
                component.q = vh1.a(firstFlag)
                val secondFlagInstance = vh1.a(secondFlag)
                // The preload collector combines the wrapped request, banner request and both
                // Booleans with parent providers; s reuses it.
                val preloadCollector = do0(
                    if_(
                        parent.h, component.o, component.p, parent.J0, parent.f, component.d,
                        component.q, parent.t, parent.B3, secondFlagInstance, emptyInstance
                    )
                )
                component.s = un(preloadCollector, parent.t, 15)
                component.t = a8_2(ta(parent.V, 29), parent.t, 3)
                component.u = a8_2(
                    dramerex.g0_2(component.p, emptyInstance, component.d, parent.f, parent.t, parent.u2),
                    parent.t,
                    1
                )
                component.v = aa(component.d, 7)
                component.w = f9(component.o, 17)
                // v and w each go into their own one-element set, and sc3 merges the two sets
                // before x wraps the result.
                val individualProviders = og.i<Any>(1)
                val collectionProviders = og.i<Any>(1)
                individualProviders.add(component.v)
                collectionProviders.add(component.w)
                component.x = a8_2(aa(sc3(individualProviders, collectionProviders), 3), parent.t, 6)
                component.y = c8_2(parent.C3, parent.t, 8)
                component.z = un(parent.j2, parent.t, 2)
                component.A = c8_2(parent.D3, parent.t, 11)
                component.B = c8_2(parent.V2, parent.t, 15)
                component.C = c8_2(parent.X2, parent.t, 17)
                component.D = a8_2(al(component.d, parent.H0, component.o, parent.S1, 11), parent.t, 11)
                component.E = c8_2(parent.E3, parent.t, 22)
                component.F = c8_2(jk3.a(dramerex.b_2(parent.t, 9)), parent.t, 25)
                component.G = c8_2(parent.F3, parent.t, 29)
                component.I = a8_2(parent.t, om(parent.e0, 21), 20)
                component.J = a8_2(dp(parent.f, parent.H, 12), parent.t, 13)
                component.K = un(parent.G3, parent.t, 7)
                component.L = un(parent.l2, parent.t, 12)
                component.M = un(parent.H3, parent.t, 16)
                component.N = c8_2(parent.I3, parent.t, 1)
                component.O = c8_2(parent.p2, parent.t, 18)
                component.P = un(jk3.a(vp(parent.y1, 15)), parent.t, 4)
                component.Q = c8_2(parent.J3, parent.t, 16)
                component.R = un(parent.h2, parent.t, 13)
                component.S = c8_2(do0(g1(parent.w3, component.o, parent.e0, component.e, 2)), parent.t, 3)
                component.T = c8_2(do0(om(component.b, 12)), parent.t, 5)
                component.U = c8_2(parent.n2, parent.t, 9)
                component.V = c8_2(parent.K3, parent.t, 4)
                val responseWrapper = md0(component.c)
                val sharedHelper = do0(rk.i)
                val adLoader = if_(
                    parent.t, parent.f, parent.h, parent.H0, parent.E, parent.E1, parent.u,
                    parent.G, parent.f1, component.o, sharedHelper
                )
                component.Y = a8_2(
                    dramerex.g0_2(parent.t, component.p, responseWrapper, adLoader, component.d, component.o),
                    parent.t,
                    7
                )
                component.Z = c8_2(parent.L3, parent.t, 12)
                component.a0 = c8_2(parent.M3, parent.t, 26)
                component.b0 = a8_2(xd1(parent.P0, 1), parent.t, 18)
                component.c0 = c8_2(parent.N3, parent.t, 7)
                component.d0 = a8_2(f9(parent.f, 21), parent.t, 15)
                component.e0 = c8_2(parent.O3, parent.t, 20)
                component.f0 = un(do0(yp(sharedHelper, 7)), parent.t, 14)
                component.g0 = a8_2(g1(parent.f, parent.u2, parent.t, parent.w1, 3), parent.t, 4)
                // Exactly 43 providers are added below, from h through g0, and a_8() turns them
                // into the set stored in h0.
                val setBuilder = r0_2(43, 0)
                setBuilder.a(component.h)
                setBuilder.a(component.i)
                setBuilder.a(component.j)
                setBuilder.a(component.k)
                setBuilder.a(component.l)
                setBuilder.a(component.m)
                setBuilder.a(component.n)
                setBuilder.a(component.s)
                setBuilder.a(component.t)
                setBuilder.a(component.u)
                setBuilder.a(component.x)
                setBuilder.a(component.y)
                setBuilder.a(component.z)
                setBuilder.a(component.A)
                setBuilder.a(component.B)
                setBuilder.a(component.C)
                setBuilder.a(component.D)
                setBuilder.a(component.E)
                setBuilder.a(component.F)
                setBuilder.a(component.G)
                setBuilder.a(component.I)
                setBuilder.a(component.J)
                setBuilder.a(component.K)
                setBuilder.a(component.L)
                setBuilder.a(component.M)
                setBuilder.a(component.N)
                setBuilder.a(component.O)
                setBuilder.a(component.P)
                setBuilder.a(component.Q)
                setBuilder.a(component.R)
                setBuilder.a(component.S)
                setBuilder.a(component.T)
                setBuilder.a(component.U)
                setBuilder.a(component.V)
                setBuilder.a(component.Y)
                setBuilder.a(component.Z)
                setBuilder.a(component.a0)
                setBuilder.a(component.b0)
                setBuilder.a(component.c0)
                setBuilder.a(component.d0)
                setBuilder.a(component.e0)
                setBuilder.a(component.f0)
                setBuilder.a(component.g0)
                // h0 is passed to the request handler qs below along with the listener dispatcher.
                component.h0 = setBuilder.a_8()
                // i0 is built from this tracker through do0 and hl, and is then registered as one
                // of the six named listeners.
                val signalsTracker = al(parent.w3, parent.D2, component.b, om(parent.h, 4), 8, false)
                component.i0 = hl(do0(signalsTracker), 3)
                component.j0 = kz(parent.s2, 1)
                component.k0 = kz(parent.x3, 24)
                component.l0 = ta(parent.y3, 6)
                component.m0 = dz(parent.z3, 16)
                // Registers six listeners by name; a null provider throws NullPointerException
                // with message "provider" while the map is built, before anything is dispatched.
                val listeners = og.f<String, Any>(6)
                listeners.put(
                    "configLoaderRefreshSignalRequestedListener",
                    parent.v3 ?: throw NullPointerException("provider")
                )
                listeners.put(
                    "adUnitStatsTrackerSignalsRequestedListener",
                    component.i0 ?: throw NullPointerException("provider")
                )
                listeners.put(
                    "customTabsConnectionInitializationTask",
                    component.j0 ?: throw NullPointerException("provider")
                )
                listeners.put(
                    "nativeSingletonPreloaderAsInternalAdRequestEventListener",
                    component.k0 ?: throw NullPointerException("provider")
                )
                listeners.put(
                    "webViewProfileOptimizerAdRequestListener",
                    component.l0 ?: throw NullPointerException("provider")
                )
                listeners.put(
                    "webViewPrefetchAdRequestListener",
                    component.m0 ?: throw NullPointerException("provider")
                )
                // iu1 wraps the map for the p4_2 dispatcher, which qs then receives together with
                // h0.
                val listenerMap = iu1(listeners)
                val listenerDispatcher = do0(p4_2(parent.u, listenerMap, parent.A3, 2))
                val requestHandler = qs(component.h0, parent.x, parent.u, parent.t, component.o, listenerDispatcher)
                val requestBuilder = do0(
                    bp2(parent.t, parent.Q, parent.F, parent.S3, emptyInstance, parent.u3, parent.d0, parent.K, parent.f)
                )
                // o0 sits at the top of the graph: it combines b, f, c, g, the request handler and
                // the request builder with parent providers, and the method returns the whole
                // filled component.
                component.o0 = do0(
                    bq(
                        parent.c4, parent.C, component.b, component.f, component.c, parent.G, component.g,
                        parent.i4, requestHandler, parent.d0, parent.w0, parent.t, requestBuilder, parent.F
                    )
                )
                component
            }

            else -> {
                // Same input check as variant 1, but the banner slot is checked as k2.q_2 instead
                // of c2.g.
                rk.o(secondary as o2.e?, o2.e::class.java)
                rk.o(tertiary as o2.e?, d2.p_2::class.java)
                rk.o(extra as Boolean?, Boolean::class.javaObjectType)
                rk.o(flags as Boolean?, Boolean::class.javaObjectType)
                rk.o(endpoint as k2.q_2?, k2.q_2::class.java)
                // Every variant other than 1 ends here; the six slots are passed straight to rh0
                // without building providers.
                rh0(
                    primary as vf0,
                    secondary as o2.e?,
                    tertiary as o2.e?,
                    extra as Boolean?,
                    flags as Boolean?,
                    endpoint as k2.q_2?
                )
            }
        }
    }

    /**
     * Set the tertiary signal parameter.
     */
    override fun `a$1`(request: o2.e): vm = this.apply {
        // a() reads this value as the request and wraps it into component o.
        tertiary = request
    }

    /**
     * Sets [flags] to false.
     */
    override fun b(): vm = this.apply {
        // Only false can be stored here; a() reads this slot as its second Boolean.
        flags = false
    }

    /**
     * Sets [extra] to false.
     */
    override fun c(): vm = this.apply {
        // Only false can be stored here; a() reads this slot as its first Boolean.
        extra = false
    }

    @Throws(GeneralSecurityException::class)
    fun build(): f4.k_2 {
        // Slots are checked in a fixed order, so when several are unset, the message names the
        // first one, starting with the AES key size.
        if ((primary as Int?) == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if ((secondary as Int?) == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        if ((tertiary as Int?) == null) {
            throw GeneralSecurityException("iv size is not set")
        }
        val tagSize = extra as Int?
        if (tagSize == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((flags as f4.j_2?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((endpoint as f4.j_2?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Caps the tag at the digest length: 20, 28, 32, 48 or 64 bytes for SHA1 through SHA512.
        // Together with the minimum of 10 from setTagSize, SHA256 accepts 10 to 32, so a tag of 33
        // throws here.
        val hashType = flags as f4.j_2
        if (hashType === f4.j_2.c) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === f4.j_2.d) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === f4.j_2.e) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === f4.j_2.f) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            // Any hash type outside the five listed throws before the SHA512 limit is checked.
            if (hashType !== f4.j_2.g) {
                throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The constructor receives the sizes in slot order, then the variant from endpoint, then
        // the hash type from flags.
        return f4.k_2(
            primary as Int?,
            secondary as Int?,
            tertiary as Int?,
            extra as Int?,
            endpoint as f4.j_2?,
            flags as f4.j_2?
        )
    }

    fun call(
        internalCall: k.u_2,
        service: i.j_2
    ): i.a {
        @Suppress("UNCHECKED_CAST")
        val multiDexJoin = extra as ArrayList<Any?>
        // extra is one list that every call reuses: it is emptied first, and the same list object
        // goes into each i.a that is returned.
        multiDexJoin.clear()
        // Encodes internalCall with the json from the k.g in primary and the k.a in secondary.
        val signalData = z.d.g((primary as k.g).j, secondary as k.a, internalCall)
        val response = i.a(internalCall.a, service, internalCall.e, internalCall.g, signalData, multiDexJoin)
        // A callback in endpoint runs only for the first response; clearing the slot afterwards
        // makes later calls skip it.
        val callback = endpoint as rh?
        if (callback != null) {
            callback.invoke(response)
            endpoint = null
        }
        return response
    }

    /**
     * Only variant 2 reports RTB_SIGNAL; every other variant, including the key and messaging
     * roles, reports AD_SIZE.
     */
    override fun f(): y11 {
        return when (variant) {
            2 -> y11.RTB_SIGNAL
            else -> y11.AD_SIZE
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(size: Int) {
        // Only 16, 24 or 32 pass; for example 20 throws and leaves primary unchanged.
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        }
        primary = size
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun addAuthBundleParams(
        sender: String?,
        includeApiKey: Boolean,
        bundle: Bundle
    ) {
        // scope is always "*", and the sender value fills both sender and subtype.
        bundle.putString("scope", "*")
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)

        // The app's c.b value is sent as gmp_app_id, and metadata supplies the gmsv and app_ver
        // fields.
        val app = primary as t4.f_2
        app.a()
        bundle.putString("gmp_app_id", app.c.b)
        val metadata = secondary as com.facebook.f_2
        bundle.putString("gmsv", metadata.c().toString())
        bundle.putString("osv", Build.VERSION.SDK_INT.toString())
        bundle.putString("app_ver", metadata.a())
        // The version name is loaded lazily on first use.
        val versionName = synchronized(metadata) {
            if (metadata.b == null) {
                metadata.f()
            }
            metadata.b
        }
        bundle.putString("app_ver_name", versionName)

        app.a()
        val firebaseAppName = app.b
        // The app name's SHA-1 digest is Base64-encoded as URL-safe with no wrap and no padding,
        // so its 20 bytes become 27 characters; if SHA-1 is unavailable, the fixed placeholder is
        // sent instead.
        val appNameHash = try {
            val hash: ByteArray = MessageDigest.getInstance("SHA-1")
                .digest(firebaseAppName.toByteArray())
            Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: NoSuchAlgorithmException) {
            "[HASH-ERROR]"
        }
        bundle.putString("firebase-app-name-hash", appNameHash)

        // The API key from app.c.a is added only when includeApiKey is true.
        if (includeApiKey) {
            app.a()
            bundle.putString("Goog-Api-Key", app.c.a)
        }
        val installations = endpoint as l5.e
        // A failed or empty installations token is logged and skipped, so the bundle goes out
        // without the auth field and no exception leaves this block.
        try {
            val authToken = (Tasks.await((installations as l5.d).d()) as l5.a).a
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }
        // This await sits outside the try, so its ExecutionException or InterruptedException
        // reaches the caller, as the Throws annotation declares.
        bundle.putString("appid", Tasks.await((installations as l5.d).c()) as String?)
        bundle.putString("cliv", "fcm-26.0.0")

        // Heartbeat fields are added only when both providers return a non-null value.
        val heartBeatInfo = (flags as k5.a<*>).get() as i5.g?
        val userAgentPublisher = (extra as k5.a<*>).get() as r5.b_2?
        if (heartBeatInfo != null && userAgentPublisher != null) {
            val heartBeatController = heartBeatInfo as i5.d
            // 3 when a heartbeat is due today (and is recorded as sent), 1 otherwise.
            val logType = synchronized(heartBeatController) {
                val currentTimeMillis = System.currentTimeMillis()
                val storage = heartBeatController.a.get() as i5.h
                // The controller lock is taken first and the storage lock inside it; storage.e
                // decides whether a heartbeat is due now, and if one is, today's value is written
                // back in a second storage block before 3 is returned.
                val shouldSend = synchronized(storage) {
                    storage.e(i5.h.b, currentTimeMillis)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val today = i5.h.b(System.currentTimeMillis())
                        storage.a_6.a(a8.r_2(storage, today))
                    }
                    3
                } else {
                    1
                }
            }
            // A due heartbeat (3) adds the log type, converted through dramerex.n.D, and the user
            // agent string; otherwise neither field is set.
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", dramerex.n.D(logType).toString())
                bundle.putString("Firebase-Client", userAgentPublisher.a())
            }
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setHmacKeySize(size: Int) {
        // Anything of 16 or more is stored, and no upper bound is checked.
        if (size < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", size)
            )
        }
        secondary = size
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // The range 12 to 16 is inclusive: 12 and 16 pass, while 11 and 17 throw.
        if (size < 12 || size > 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", size)
            )
        }
        tertiary = size
    }

    @Throws(GeneralSecurityException::class)
    fun setTagSize(size: Int) {
        // Anything of 10 or more is stored; the upper limit for each hash is applied later in
        // build().
        if (size < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", size)
            )
        }
        extra = size
    }

    /**
     * Variant 2 returns collector signals or an empty list, and every other variant computes
     * screen and ad-size signals; both results are wrapped in q01.
     */
    override suspend fun s(): Any {
        when (variant) {
            2 -> {
                // A present signal request whose number is not in the enabled list yields an empty
                // f93. With the default list ["8"], number 8 continues to the collector and number
                // 3 returns empty; a missing request skips the check.
                val signalRequest = t4.b_2.i(secondary as Optional<*>) as o2.e?
                if (signalRequest != null &&
                    !(endpoint as List<*>).contains(signalRequest.l.number.toString())
                ) {
                    return q01(f93(emptyList()))
                }

                // The banner request's l() value is passed to the collector, or null when there is
                // no banner request.
                val adRequest = (t4.b_2.i(primary as Optional<*>) as c2.g?)?.l()
                val signals = (tertiary as b93).a(adRequest, extra as j53, flags as d2.p_2)
                return q01(f93(signals))
            }

            else -> {
                val trackingData = endpoint as ao0
                val context = br.`a$16`
                val baseSignal = flags as ex0
                val signalContext = extra as Context
                val displayMetrics = signalContext.resources.displayMetrics
                val density = displayMetrics.density
                val baseWidth = displayMetrics.widthPixels
                val baseHeight = displayMetrics.heightPixels
                // Screen size in dp is pixels divided by density, rounded up: 1080 px at density
                // 2.625 gives 411.43, which becomes 412.
                val devWidth = ceil(baseWidth / density).toInt()
                val devHeight = ceil(baseHeight / density).toInt()
                val inputAdRequest = t4.b_2.i(primary as Optional<*>) as c2.g?
                // A present swipeable interstitial request cannot be handled here.
                if (t4.b_2.i(secondary as Optional<*>) != null) {
                    throw ClassCastException()
                }
                val requestedAdSize = inputAdRequest?.l()
                val requestedAdSizes = inputAdRequest?.h()
                val intExtraAdSizes =
                    if (requestedAdSizes != null && !requestedAdSizes.isEmpty() && inputAdRequest != null) {
                        inputAdRequest.h()
                    } else {
                        null
                    }
                // The default format string is replaced only when there is no requested size or
                // its b() is false; a size's own f string wins over the request type.
                var signalAdFormatString = "320x50_mb"

                if (requestedAdSize == null || !requestedAdSize.b()) {
                    val sizeStringAdFormatString = requestedAdSize?.f
                    if (sizeStringAdFormatString != null) {
                        signalAdFormatString = sizeStringAdFormatString
                    } else when ((tertiary as j53).ordinal) {
                        0 -> signalAdFormatString = ""
                        1, 4, 6, 7, 8 -> signalAdFormatString = "interstitial_mb"
                        2 -> {
                            if (baseSignal.a("gads:drop_format_string_if_not_set:enabled", true, context) as Boolean) {
                                signalAdFormatString = ""
                            }
                        }
                        3, 5 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Checks e, c and d in that order and returns the first match as "108", "102" or
                // "103"; with none set, or no size, the value is null.
                val signalWebViewVersion = if (requestedAdSize != null) {
                    if (requestedAdSize.e) {
                        "108"
                    } else {
                        if (requestedAdSize.c) {
                            "102"
                        } else {
                            if (requestedAdSize.d) {
                                "103"
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
                val signalIsVr = requestedAdSize?.d
                // Gives "height" when the requested size's b() is true or any extra size has b()
                // true, and null otherwise.
                val signalMainReasonsFs = if (requestedAdSize != null && requestedAdSize.b()) "height"
                else if (intExtraAdSizes == null || intExtraAdSizes.isEmpty() || !intExtraAdSizes.any { it.b() }) null
                else "height"

                val signalAdSizes = ArrayList<i2.a>()
                if (intExtraAdSizes != null) {
                    val extraSpecs = ArrayList<i2.a>()
                    for (currentSize in intExtraAdSizes) {
                        // A size whose b() is true is reported as 320x50; every other size keeps
                        // its own width and height.
                        var sizeWidth = 320
                        var sizeHeight = 50
                        if (!currentSize.b()) {
                            sizeWidth = currentSize.a
                            sizeHeight = currentSize.b
                        }
                        extraSpecs.add(i2.a(sizeWidth, sizeHeight, currentSize.b()))
                    }
                    signalAdSizes.addAll(extraSpecs)
                }
                val firstSignalAdSize = signalAdSizes.firstOrNull()
                // True when the first requested size is larger than the screen, with one dp of slack.
                val signalSizeExceedsScreen = if (firstSignalAdSize == null) {
                    false
                } else {
                    // On a 412x915 dp screen the limit is 916, so a first size of 320x50 leaves
                    // the flag false and 1000x50 sets it.
                    val screenLimit = max(devWidth, devHeight) + 1
                    firstSignalAdSize.a > screenLimit || firstSignalAdSize.b > screenLimit
                }

                // Joins the sizes with "|", putting 320x50 first when any size has b() true:
                // [300x250, a b()-true size, 728x90] gives "320x50|300x250|728x90".
                var signalAdSizesString: String? = null
                if (intExtraAdSizes != null) {
                    var containsOverrunnedFs = false
                    val adSizesString = StringBuilder()
                    intExtraAdSizes.forEach {
                        if (it.b()) containsOverrunnedFs = true
                        else {
                            if (!adSizesString.isEmpty()) adSizesString.append("|")
                            adSizesString.append("${it.a}x${it.b}")
                        }
                    }
                    if (containsOverrunnedFs) {
                        if (!adSizesString.isEmpty()) adSizesString.insert(0, "|")
                        adSizesString.insert(0, "320x50")
                    }
                    signalAdSizesString = adSizesString.toString()
                }

                val androidApiLevel = Build.VERSION.SDK_INT
                var safeAreaDpMargins: Insets? = null
                // Safe-area margins are computed only on API 35 and higher; below that,
                // safeAreaDpMargins stays null.
                if (androidApiLevel >= 35) {
                    val windowManager = trackingData.b(signalContext)
                    // 1 for portrait, 0 for landscape.
                    var orientation = 1
                    if (signalContext.resources.displayMetrics.heightPixels <
                        signalContext.resources.displayMetrics.widthPixels
                    ) {
                        orientation = 0
                    }
                    var safeAreaCornerMargins: Insets? = null
                    // The safe-area flag (default false) takes system bar and cutout insets
                    // together; failing that, the notch flag (default true) takes cutout insets
                    // only, which the corner flag can widen; with both off, no margins are sent.
                    if (baseSignal.t.a("gads:safe_area_margin_signals:enabled", false, context) as Boolean) {
                        safeAreaCornerMargins = windowManager.currentWindowMetrics.windowInsets.getInsets(
                            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                        )
                    } else if (baseSignal.t.a("gads:notch_safe_area_signals:enabled", true, context) as Boolean) {
                        var cutoutMargins = windowManager.currentWindowMetrics.windowInsets.getInsets(
                            WindowInsetsCompat.Type.displayCutout()
                        )
                        if (baseSignal.t.a("gads:include_corner_in_safe_area_margin:enabled", true, context) as Boolean) {
                            // In portrait, the top and bottom insets rise to the larger of their
                            // cutout value and two corner radii from d2_2; in landscape, left and
                            // right rise instead. For example, a 30 px top cutout with a 60 px
                            // corner gives a top of 60.
                            if (orientation != 0) {
                                val cornerTop = max(
                                    d2_2.l(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0,
                                    d2_2.d(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0
                                )
                                val cornerBottom = max(
                                    d2_2.j(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0,
                                    d2_2.k(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0
                                )
                                cutoutMargins = Insets.of(
                                    cutoutMargins.left,
                                    max(cutoutMargins.top, cornerTop),
                                    cutoutMargins.right,
                                    max(cutoutMargins.bottom, cornerBottom)
                                )
                            } else {
                                val cornerLeft = max(
                                    d2_2.l(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0,
                                    d2_2.j(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0
                                )
                                val cornerRight = max(
                                    d2_2.d(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0,
                                    d2_2.k(windowManager.currentWindowMetrics.windowInsets)?.radius ?: 0
                                )
                                cutoutMargins = Insets.of(
                                    max(cutoutMargins.left, cornerLeft),
                                    cutoutMargins.top,
                                    max(cutoutMargins.right, cornerRight),
                                    cutoutMargins.bottom
                                )
                            }
                        }
                        safeAreaCornerMargins = cutoutMargins
                    }
                    if (safeAreaCornerMargins != null) {
                        val sdsLeftDp: Int
                        val sdsRightDp: Int
                        // In landscape with the centering flag (default true), both sides take the
                        // larger side, so left 0 and right 48 become 48 on each side before
                        // conversion; every margin is then turned from pixels into dp, rounded up.
                        if (orientation == 0 &&
                            baseSignal.t.a("gads:center_safe_area_side_margins:enabled", true, context) as Boolean
                        ) {
                            val sdsSym = dpToPx(
                                max(safeAreaCornerMargins.left, safeAreaCornerMargins.right)
                            )
                            sdsLeftDp = sdsSym
                            sdsRightDp = sdsSym
                        } else {
                            sdsLeftDp = dpToPx(safeAreaCornerMargins.left)
                            sdsRightDp = dpToPx(safeAreaCornerMargins.right)
                        }
                        val sdsTopDp = dpToPx(safeAreaCornerMargins.top)
                        val sdsBottomDp = dpToPx(safeAreaCornerMargins.bottom)
                        safeAreaDpMargins = Insets.of(sdsLeftDp, sdsTopDp, sdsRightDp, sdsBottomDp)
                    }
                }

                // Corner radii are sent only when their flag (default false) is on and the API
                // level is 35 or higher; a missing corner counts as 0.
                var roundedCornerRadii: j83? = null
                val includeCornerRadiiInSrs =
                    baseSignal.t.a("gads:rounded_corner_radii_signals:enabled", false, context) as Boolean
                if (includeCornerRadiiInSrs && androidApiLevel >= 35) {
                    val windowInsets = trackingData.b(signalContext).currentWindowMetrics.windowInsets
                    val topLeft = d2_2.l(windowInsets)
                    val topLeftDp = if (topLeft != null) dpToPx(topLeft.radius) else 0
                    val topRight = d2_2.d(windowInsets)
                    val topRightDp = if (topRight != null) dpToPx(topRight.radius) else 0
                    val bottomLeft = d2_2.k(windowInsets)
                    val bottomLeftDp = if (bottomLeft != null) dpToPx(bottomLeft.radius) else 0
                    val bottomRight = d2_2.j(windowInsets)
                    val bottomRightDp = if (bottomRight != null) dpToPx(bottomRight.radius) else 0
                    roundedCornerRadii = j83(topLeftDp, topRightDp, bottomLeftDp, bottomRightDp)
                }
                // lb takes the values in this order; fields whose case did not apply above are
                // passed as null, or as false for the size flag.
                val signals = lb(
                    signalAdFormatString,
                    density,
                    baseWidth,
                    baseHeight,
                    devWidth,
                    devHeight,
                    safeAreaDpMargins,
                    signalWebViewVersion,
                    signalIsVr,
                    signalMainReasonsFs,
                    signalAdSizesString,
                    signalAdSizes,
                    roundedCornerRadii,
                    signalSizeExceedsScreen
                )
                return q01(signals)
            }
        }
    }

    /**
     * Works like call: the shared list in extra is emptied and returned with the output, but the
     * serializer comes from function.e instead of secondary.
     */
    fun buildResult(function: a1_2, result: k.j0_2): a1.c {
        @Suppress("UNCHECKED_CAST")
        val they = extra as ArrayList<Any?>
        they.clear()
        val json = (primary as k.g).j
        val serializer = function.e as k.a
        val output = z.d.g(json, serializer, result)
        return a1.c(result, output, they)
    }

    /**
     * Set the secondary signal parameter.
     */
    override fun a(appAdResponse: o2.e): vm = this.apply {
        secondary = appAdResponse
    }

    /**
     * Converts a pixel length into density-independent pixels, rounded up.
     */
    fun dpToPx(px: Int): Int {
        // pxToDp divides by density, so 100 px at density 2.0 gives 50 and 101 px gives 50.5,
        // which rounds up to 51.
        val dp = TypedValueCompat.pxToDp(px.toFloat(), (extra as Context).resources.displayMetrics)
        return ceil(dp).toInt()
    }

    /**
     * This method and the four overrides after it throw NullPointerException on every call; the
     * setters that store values are a(o2.e), a$1(o2.e), b() and c() above.
     */
    override fun a_7(): Any {
        throw NullPointerException()
    }

    override fun a(request: d2.j_2): Any {
        throw NullPointerException()
    }

    override fun a(request: d2.p_2): Any {
        throw NullPointerException()
    }

    override fun `a$1`(): Any {
        throw NullPointerException()
    }

    override fun b(enabled: Boolean): Any {
        throw NullPointerException()
    }
}
