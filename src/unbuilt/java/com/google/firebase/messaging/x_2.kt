/*
 * Holds a kind tag and four untyped slots whose meaning is set by the constructor used, so one
 * class plays several roles. As a factory, get() resolves its four slots and returns a new kind-1
 * instance. As a callback, b() decrements request counters in a qn state. As a builder, it
 * validates its slots before making AES-CTR-HMAC keys and AES-GCM, AES-EAX, HMAC or ECDSA
 * parameters, caches permission checks, and keeps four registration maps (kind 5). As a UI
 * listener for an HsdpShimActivity (kind 12), it reads that activity from the fourth slot.
 */
package com.google.firebase.messaging

import dramerex.ax1
import dramerex.do0
import dramerex.h
import dramerex.id0
import dramerex.j4_2
import dramerex.j53
import dramerex.md0
import dramerex.qn
import dramerex.rk
import dramerex.rr
import dramerex.vh1
import dramerex.y0

import aead.AesCtrHmacAeadKey
import aead.AesCtrHmacAeadParameters
import aead.AesCtrHmacAeadVariant
import aead.AesEaxParameters
import aead.AesGcmParameters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import bytes.KeyBytes
import clock.Clock

import com.google.android.play.core.hsdp.service.HsdpShimActivity
import com.google.crypto.tink.internal.d0_2
import com.google.crypto.tink.internal.e0_2
import com.google.crypto.tink.internal.g0_2
import com.google.crypto.tink.internal.l_2
import com.google.crypto.tink.internal.n
import com.google.crypto.tink.internal.q0_2
import com.google.crypto.tink.internal.r0_2
import com.google.crypto.tink.internal.u0_2
import com.google.crypto.tink.internal.v0_2
import com.google.crypto.tink.internal.w0_2
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import dispatch.Dispatcher
import guest.GuestService
import holder.Holder
import inject.Factory
import inject.Provider
import intent.Intents
import app.handlers.MultiRoleHandler
import mac.HmacHashType
import mac.HmacParameters
import mac.HmacVariant
import registry.Registry
import request.RequestToken
import scope.Scope
import signature.EcdsaCurve
import signature.EcdsaEncoding
import signature.EcdsaParameters
import store.Store
import transport.Payload
import ui.UiStateListener

import java.net.URL
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every role reads the slots through unchecked casts, so calling a method meant for another role
 * fails with a cast or null-pointer exception instead of a clear error.
 */
class x_2 :
    Factory<Any>,
    rr,
    UiStateListener {
    /**
     * Set once by each constructor; setKeySize and setDefaultTagSize branch on 7, and the Int
     * constructor branches on 5 to choose maps over a deque.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a Provider in factories, the qn state for b(), the key size or parameters in builders,
     * the key-serializer map in kind 5, the primary text in kind 12 and the name in kind 14.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the request type for b(), the IV size or AES key handler in builders, the cached
     * wake-lock result, the key-parser map in kind 5, or the URL in kind 14.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the loaded flag for b(), the tag size, hash type or HMAC key handler in builders, the
     * cached network-state result, or the parameters-serializer map in kind 5.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the showing flag for b(), the variant or ID in builders, the parameters-parser map in
     * kind 5, or the shim activity in kind 12.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Only the tag is stored and the Boolean is never read; all slots stay null, and the builders
     * and permission caches treat null as not set yet.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    /**
     * get() builds this form with kind 1, so its slots hold the executor, registry, clock and
     * store in that order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 3 is the form b() reads; the two flags record whether this request was counted in
     * appState's loaded and showing maps.
     */
    constructor(
        appState: qn,
        requestType: j53,
        isLoaded: AtomicBoolean,
        isShowing: AtomicBoolean,
    ) {
        kind = 3
        primary = appState
        secondary = requestType
        tertiary = isLoaded
        quaternary = isShowing
    }

    /**
     * The activity goes in the fourth slot, where all three UI callbacks look for it, and the
     * texts and extras stay in the first three for the error intent.
     */
    constructor(
        activity: HsdpShimActivity?,
        primaryText: String?,
        secondaryText: String?,
        extras: HashMap<*, *>?,
    ) {
        kind = 12
        primary = primaryText
        secondary = secondaryText
        tertiary = extras
        quaternary = activity
    }

    /**
     * Kind 9 starts the fourth slot as an empty LinkedHashMap, which keeps insertion order.
     */
    constructor(
        dispatcher: Dispatcher,
        scope: Scope,
        guestService: GuestService,
    ) {
        kind = 9
        primary = dispatcher
        secondary = scope
        tertiary = guestService
        quaternary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Copies registry's four maps into new HashMaps, so later registrations here do not change
     * registry's maps, though both share the same entry objects; a, b, c and d fill the slots used
     * by the key-serializer, key-parser, parameters-serializer and parameters-parser methods.
     */
    constructor(registry: w0_2) {
        kind = 5
        primary = HashMap<Any?, Any?>(registry.a)
        secondary = HashMap<Any?, Any?>(registry.b)
        tertiary = HashMap<Any?, Any?>(registry.c)
        quaternary = HashMap<Any?, Any?>(registry.d)
    }

    /**
     * Kind 5 gets four empty maps for the register methods. Any other kind gets nulls in the first
     * three slots and an empty ArrayDeque in the fourth; getInstance builds kind 0 this way.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            5 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }

            else -> {
                // Nulls here mean not set for the builders and not yet checked for the permission
                // caches.
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * The name goes in the first slot even though it is the last argument, and the URL, payload
     * and text fill slots two to four.
     */
    constructor(url: URL?, payload: Payload?, text: String?, name: String?) {
        kind = 14
        secondary = url
        tertiary = payload
        quaternary = text
        primary = name
    }

    /**
     * Builds two provider graphs from component: tertiary holds the inner provider, and quaternary
     * holds the outer one, which takes the inner provider and an md0 wrapping this instance.
     */
    constructor(component: id0) {
        kind = 4
        // Assigned before md0(this) is built, so the outer graph can reach the component through
        // this instance.
        secondary = this
        primary = component
        val rootSource: h = rk.d_3
        val rootProvider = do0(rootSource)
        val firstHandle: vh1 = component.b
        val secondHandle: vh1 = component.d
        val firstLink: j4_2 = component.B
        val secondLink: j4_2 = component.D
        val thirdLink: j4_2 = component.s
        val lastHandle: vh1 = component.j
        // The inner graph combines four of component's fields with the provider over rk.d_3 and
        // ends with component.j.
        val innerGraph = ax1(firstHandle, secondHandle, firstLink, rootProvider, secondLink, thirdLink, lastHandle)
        val innerProvider = do0(innerGraph)
        tertiary = innerProvider
        val extraSource: h = y0.d_3
        val extraProvider = do0(extraSource)
        val owner = md0(this)
        val fourthLink: j4_2 = component.A
        // The inner provider goes in as the outer graph's second input, so the outer graph depends
        // on the inner one; component.b is not passed in this time.
        val outerGraph = ax1(secondHandle, innerProvider, firstLink, fourthLink, extraProvider, owner, lastHandle)
        quaternary = do0(outerGraph)
    }

    /**
     * Each call resolves the three Providers and the Holder again and returns a fresh kind-1
     * instance, so values are not cached here; the slots must hold Provider, Provider, Holder,
     * Provider in that order.
     */
    override fun get(): Any {
        val executor = (primary as Provider<*>).get() as Executor
        val registry = (secondary as Provider<*>).get() as Registry
        val clock = (tertiary as Holder<*>).get() as Clock
        val store = (quaternary as Provider<*>).get() as Store

        return x_2(executor, registry, clock, store, 1)
    }

    /**
     * Undoes this request's counts at most once per flag, because getAndSet(false) returns true
     * only to the first caller, even when two calls run at once; the token is not read.
     */
    override fun b(token: RequestToken): Any {

        val requestType: j53 = secondary as j53
        val appState: qn = primary as qn

        // Example: with loaded true and showing false, appState.d[requestType] drops by one and e
        // is untouched, and a repeat call changes nothing because both flags are now false.
        if ((tertiary as AtomicBoolean).getAndSet(false)) {
            // If the map has no entry for requestType the lookup is null and no decrement happens.
            val atomicInt: AtomicInteger? = appState.d[requestType] as AtomicInteger?
            atomicInt?.decrementAndGet()
        }

        if ((quaternary as AtomicBoolean).getAndSet(false)) {
            val atomicInt: AtomicInteger? = appState.e[requestType] as AtomicInteger?
            atomicInt?.decrementAndGet()
        }

        return Unit
    }

    /**
     * Expects parameters in the first slot, AES and HMAC key handlers in the second and third, and
     * an optional Int ID in the fourth; each check that fails throws before any key is made.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacAeadKey(): AesCtrHmacAeadKey {
        if (primary == null) {
            throw GeneralSecurityException("Cannot build without parameters")
        } else if (secondary == null || tertiary == null) {
            throw GeneralSecurityException("Cannot build without key material")
        } else {
            // Sizes are compared in bytes with the length of the KeyBytes held as each handler's
            // target; for example, an aesKeySize of 16 with 32 bytes of AES material fails here.
            if ((primary as AesCtrHmacAeadParameters?)!!.aesKeySize != (
                    (secondary as MultiRoleHandler?)!!.target as KeyBytes?
                    )!!.data.size
            ) {
                throw GeneralSecurityException("AES key size mismatch")
            } else if ((primary as AesCtrHmacAeadParameters?)!!.hmacKeySize != (
                    (tertiary as MultiRoleHandler?)!!.target as KeyBytes?
                    )!!.data.size
            ) {
                throw GeneralSecurityException("HMAC key size mismatch")
            } else if (((primary as AesCtrHmacAeadParameters?)!!.hasIdRequirement() && quaternary == null)) {
                throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
            } else if (((primary as AesCtrHmacAeadParameters?)!!.hasIdRequirement().not() && quaternary != null)) {
                throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
            } else {
                val variant: AesCtrHmacAeadVariant? =
                    (primary as AesCtrHmacAeadParameters?)!!.variant
                // The prefix depends on the variant: NO_PREFIX uses the shared d0_2.a_6, and TINK
                // and CRUNCHY derive it from the ID through d0_2.a and d0_2.b.
                val key: KeyBytes = if (variant == AesCtrHmacAeadVariant.NO_PREFIX) {
                    d0_2.a_6
                } else if (variant == AesCtrHmacAeadVariant.TINK) {
                    d0_2.a(quaternary as Int?)
                } else if (variant == AesCtrHmacAeadVariant.CRUNCHY) {
                    d0_2.b(quaternary as Int?)
                } else {
                    throw IllegalStateException(
                        "Unknown AesCtrHmacAeadParameters.Variant: " + (primary as AesCtrHmacAeadParameters?)!!.variant,
                    )
                }
                // Passes the parameters, both handlers, the derived prefix and the ID, which is
                // null whenever the parameters need no ID.
                return AesCtrHmacAeadKey(
                    primary as AesCtrHmacAeadParameters,
                    secondary as MultiRoleHandler,
                    tertiary as MultiRoleHandler,
                    key,
                    quaternary as Int?,
                )
            }
        }
    }

    /**
     * Reports the first unset value in the order key size, IV size, variant, tag size, and does no
     * range checks; those come from setKeySize and setIvSize.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): AesGcmParameters {
        if (primary == null) {
            throw GeneralSecurityException("Key size is not set")
        } else if (secondary == null) {
            throw GeneralSecurityException("IV size is not set")
        } else if (quaternary == null) {
            throw GeneralSecurityException("Variant is not set")
        } else if (tertiary == null) {
            throw GeneralSecurityException("Tag size is not set")
        } else {
            return AesGcmParameters(
                primary as Int,
                secondary as Int?,
                tertiary as Int?,
                quaternary as AesCtrHmacAeadVariant?
            )
        }
    }

    /**
     * The checks match the GCM builder except that the variant is checked before the IV size, so
     * when both are unset the message names the variant.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxParameters(): AesEaxParameters {
        if (primary == null) {
            throw GeneralSecurityException("Key size is not set")
        } else if (quaternary == null) {
            throw GeneralSecurityException("Variant is not set")
        } else if (secondary == null) {
            throw GeneralSecurityException("IV size is not set")
        } else if (tertiary == null) {
            throw GeneralSecurityException("Tag size is not set")
        } else {
            return AesEaxParameters(
                primary as Int,
                secondary as Int?,
                tertiary as Int?,
                quaternary as AesCtrHmacAeadVariant?
            )
        }
    }

    /**
     * Checks that all four values are set, then a key of at least 16 bytes, a tag of at least 10
     * bytes, and a tag no longer than the hash's output.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        if (primary == null) {
            throw GeneralSecurityException("key size is not set")
        } else if (secondary == null) {
            throw GeneralSecurityException("tag size is not set")
        } else if (tertiary == null) {
            throw GeneralSecurityException("hash type is not set")
        } else if (quaternary == null) {
            throw GeneralSecurityException("variant is not set")
        } else if ((primary as Int?)!! < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; " + "must be at least 16 bytes",
                    primary as Int?,
                ),
            )
        } else if ((secondary as Int?)!! >= 10) {
            val tagSizeBytes = (secondary as Int?)!!
            val hashType = (tertiary as HmacHashType)
            // Each limit is the hash's output length in bytes (20, 28, 32, 48, 64); for example, a
            // 24-byte tag passes for SHA256 but fails for SHA1.
            if (hashType == HmacHashType.SHA1) {
                if (tagSizeBytes > 20) {
                    throw GeneralSecurityException(
                        String.format(
                            "Invalid tag size in bytes %d; "
                                    + "can be at most 20 bytes for SHA1",
                            (secondary as Int?)!!,
                        ),
                    )
                }
            } else if (hashType == HmacHashType.SHA224) {
                if (tagSizeBytes > 28) {
                    throw GeneralSecurityException(
                        String.format(
                            "Invalid tag size in bytes %d; "
                                    + "can be at most 28 bytes for SHA224",
                            (secondary as Int?)!!,
                        ),
                    )
                }
            } else if (hashType == HmacHashType.SHA256) {
                if (tagSizeBytes > 32) {
                    throw GeneralSecurityException(
                        String.format(
                            "Invalid tag size in bytes %d; "
                                    + "can be at most 32 bytes for SHA256",
                            (secondary as Int?)!!,
                        ),
                    )
                }
            } else if (hashType == HmacHashType.SHA384) {
                if (tagSizeBytes > 48) {
                    throw GeneralSecurityException(
                        String.format(
                            "Invalid tag size in bytes %d; "
                                    + "can be at most 48 bytes for SHA384",
                            (secondary as Int?)!!,
                        ),
                    )
                }
            } else if (hashType == HmacHashType.SHA512) {
                if (tagSizeBytes > 64) {
                    throw GeneralSecurityException(
                        String.format(
                            "Invalid tag size in bytes %d; "
                                    + "can be at most 64 bytes for SHA512",
                            (secondary as Int?)!!,
                        ),
                    )
                }
            } else {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            // The constructor takes the variant before the hash type, which is not the slot order.
            return HmacParameters(
                primary as Int,
                secondary as Int?,
                quaternary as HmacVariant,
                tertiary as HmacHashType?
            )
        } else {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; " + "must be at least 10 bytes",
                    (secondary as Int?)!!,
                ),
            )
        }
    }

    /**
     * Checks that the encoding, curve, hash and variant are all set, then checks the curve against
     * the hash in the third slot; curves other than the three named are not checked against the
     * hash.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEcdsaParameters(): EcdsaParameters {
        if (primary == null) {
            throw GeneralSecurityException("signature encoding is not set")
        } else if (secondary == null) {
            throw GeneralSecurityException("EC curve type is not set")
        } else if (tertiary == null) {
            throw GeneralSecurityException("hash type is not set")
        } else if (quaternary == null) {
            throw GeneralSecurityException("variant is not set")
        } else if (secondary === EcdsaCurve.NIST_P256 && tertiary !== EcdsaEncoding.SHA256) {
            throw GeneralSecurityException("NIST_P256 requires SHA256")
        } else if (secondary === EcdsaCurve.NIST_P384 && (tertiary !== EcdsaEncoding.SHA384) && (tertiary !== EcdsaEncoding.SHA512)) {
            throw GeneralSecurityException("NIST_P384 requires SHA384 or SHA512")
        } else if (secondary === EcdsaCurve.NIST_P521 && tertiary !== EcdsaEncoding.SHA512) {
            throw GeneralSecurityException("NIST_P521 requires SHA512")
        } else {
            return EcdsaParameters(
                primary as EcdsaEncoding?,
                secondary as EcdsaCurve?,
                tertiary as EcdsaEncoding?,
                quaternary as EcdsaEncoding?
            )
        }
    }

    /**
     * The first call checks the permission and stores the result in tertiary, and later calls
     * reuse it even with a different context; 0 is PERMISSION_GRANTED.
     */
    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if (tertiary as Boolean? == null) {
            tertiary =
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // Level 3 is DEBUG, so while the permission is missing and DEBUG is loggable, the warning
        // is logged on every call, not only the first.
        if (!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest",
            )
        }
        return tertiary as Boolean
    }

    /**
     * Works like the network-state check but caches its result in secondary, so the two results
     * never overwrite each other.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary as Boolean? == null) {
            secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest",
            )
        }
        return secondary as Boolean
    }

    /**
     * Key parsers live in secondary, keyed by a u0_2 made from the q0_2 class and parser.a; the
     * first registration stores the parser, an equal one is ignored, and a different one with the
     * same key throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: l_2) {
        val keyClassType = q0_2::class.java
        val algorithmId = parser.a
        val parserId = u0_2(keyClassType, algorithmId)
        val parsers = secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(parserId)) {
            val existingParser = parsers[parserId] as l_2?
            if (!(if (existingParser!!.equals(parser)) parser.equals(
                    existingParser,
                ) else false)
            ) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $parserId",
                )
            }
            return
        }
        parsers.put(parserId, parser)
    }

    /**
     * Key serializers live in primary, keyed by a v0_2 made from serializer.a and the q0_2 class;
     * a duplicate is ignored only if the two serializers are equal in both directions.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: n) {
        val serializerId = v0_2(serializer.a, q0_2::class.java)
        val serializers = primary as HashMap<Any?, Any?>
        if (serializers.containsKey(serializerId)) {
            val existingSerializer = serializers.get(serializerId) as n?
            if (if (existingSerializer!!.equals(serializer)) serializer.equals(
                    existingSerializer,
                ) else false
            ) {
                return
            }
            throw GeneralSecurityException(
                "Attempt to register non-equal serializer for already existing object of type: $serializerId",
            )
        }
        serializers.put(serializerId, serializer)
    }

    /**
     * Parameters parsers live in quaternary, keyed by the r0_2 class and parser.a, with the same
     * duplicate rule as key parsers.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: e0_2) {
        val parserId = u0_2(r0_2::class.java, parser.a)
        val parsers = quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(parserId)) {
            val existingParser = parsers[parserId] as e0_2?
            if (!(if (existingParser!!.equals(parser)) parser.equals(
                    existingParser,
                ) else false)
            ) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $parserId",
                )
            }
            return
        }
        parsers.put(parserId, parser)
    }

    /**
     * Parameters serializers live in tertiary, keyed by serializer.a and the r0_2 class; an
     * unequal duplicate throws and the existing entry is kept.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: g0_2) {
        val serializerId = v0_2(serializer.a, r0_2::class.java)
        val serializers = tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(serializerId)) {
            val existingSerializer = serializers.get(serializerId) as g0_2?
            if (if (existingSerializer!!.equals(serializer)) serializer.equals(
                    existingSerializer,
                ) else false
            ) {
                return
            }
            throw GeneralSecurityException(
                "Attempt to register non-equal serializer for already existing object of type: $serializerId",
            )
        }
        serializers.put(serializerId, serializer)
    }

    /**
     * The default is 12 bytes, one of the two sizes setIvSize accepts.
     */
    fun setDefaultIvSize() {
        secondary = 12
    }

    /**
     * Only 12 or 16 is accepted; any other value, such as 8, throws and leaves the previous IV
     * size in place.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(i: Int) {
        if (i == 12 || i == 16) {
            secondary = i
        } else {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; " + "acceptable values have 12 or 16 bytes",
                    i,
                ),
            )
        }
    }

    /**
     * Marks the activity as shown so that a later dismiss finishes it instead of being ignored.
     */
    override fun onShown(extras: Bundle) {
        Log.i("HsdpShimActivity", "HSDP service based UI shown")
        (quaternary as HsdpShimActivity).b = true
    }

    /**
     * Ignores a dismiss that comes before the UI was shown, unless the extras set dldpRedirect to
     * true; for example, hasBeenShown false with no dldpRedirect returns without finishing.
     */
    override fun onDismissed(extras: Bundle) {
        val activity = quaternary as HsdpShimActivity
        // Level 4 is INFO, so this line is logged only when INFO is loggable for the tag.
        if (Log.isLoggable("HsdpShimActivity", 4)) {
            Log.i(
                "HsdpShimActivity",
                ("HSDP service based UI dismissed. hasBeenShown=" + activity.b),
            )
        }
        val dlDpRedirect = extras.getBoolean("dldpRedirect", false)
        if (!activity.b && !dlDpRedirect) {
            Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)")
            return
        }

        Log.i("HsdpShimActivity", "Finish the shim activity.")
        // Clears the activity's a_6 field before finishing it.
        activity.a_6 = null
        activity.finish()
    }

    /**
     * Builds an intent from the stored texts and extras, starts it for result with request code 0,
     * then clears a_6, resets the shown flag and finishes the shim.
     */
    override fun onError(extras: Bundle) {
        Log.e("HsdpShimActivity", "HSDP service based UI error: $extras. Finish the shim activity.")

        val activity = quaternary as HsdpShimActivity
        val intent = Intents.buildIntent(
            primary as String?,
            secondary as String?,
            tertiary as Map<String?, String?>?,
        )
        // If buildIntent returns null, nothing is started, but the shim still finishes.
        safedkStartActivityForResult(activity, intent, 0)
        activity.a_6 = null
        activity.b = false
        activity.finish()
    }

    /**
     * Every kind accepts only 16, 24 or 32; any other size, such as 20, throws before primary is
     * assigned, so the old key size is kept.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(i: Int) {
        val isValidSize: Boolean = when (kind) {
            7 -> if (i == 16 || i == 24 || i == 32) {
                true
            } else {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; " + "only 16-byte, 24-byte and 32-byte AES keys are supported",
                        i,
                    ),
                )
            }

            else -> if (i == 16 || i == 24 || i == 32) {
                true
            } else {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; " + "only 16-byte, 24-byte and 32-byte AES keys are supported",
                        i,
                    ),
                )
            }
        }

        if (isValidSize) {
            primary = i
        }
    }

    /**
     * Every kind gets a 16-byte tag.
     */
    fun setDefaultTagSize() {
        when (kind) {
            7 -> tertiary = 16
            else -> tertiary = 16
        }
    }

    companion object {
        @JvmField
        var instance: x_2? = null

        /**
         * Synchronized, so concurrent first calls create only one kind-0 instance; the public
         * instance field can still be reassigned from outside this method.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): x_2 {
            if (instance == null) {
                instance = x_2(0)
            }
            return instance!!
        }

        // Starts the activity only for a non-null intent, reporting it to SafeDK first.
        @JvmStatic
        fun safedkStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
            // The call is logged before the null check, so it is logged even when the intent is
            // null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // The intent is passed to BrandSafetyUtils.detectAdClick before the activity starts
            // it.
            BrandSafetyUtils.detectAdClick(intent, "com.google.firebase.messaging")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
