/*
 * Implements many unrelated callback interfaces in one class, each instance serving a single role
 * picked by the constructor that built it. Each constructor records an integer kind and stores a
 * role object in target. Every method casts target to the type its role expects, so calling a
 * method meant for another role fails with a ClassCastException. A few methods also branch on kind
 * to choose between two roles behind the same interface method.
 */
package app.handlers

import closing.ExceptionSuppressor
import closing.SuppressorLog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log

import text.SheetState

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.appevents.l_2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zab
import com.google.android.gms.common.internal.service.zaj
import com.google.android.gms.common.internal.service.zak
import com.google.android.gms.common.internal.service.zaq
import com.google.android.gms.common.internal.service.zat
import com.google.android.gms.common.internal.service.zau
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity
import com.google.android.gms.games.internal.v2.appshortcuts.zzg
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.internal.s0_2
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.m_2
import com.google.gson.reflect.TypeToken
import com.google.gson.u_2
import com.safedk.android.utils.Logger

import referrer.ReferrerCallback

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

import kotlin.text.StringsKt

import keys.KeyBytes
import callbacks.RequestCallback
import inject.ValueProvider
import services.ServiceContainer
import support.ContextHandler
import checks.EntryChecks
import crash.CrashGuard

import base.EqualsEquivalence
import base.SplitIterator
import base.SplitStrategy

import collect.DummyValue
import collect.EntryFactories
import collect.EntryMap
import collect.InternalEntry
import collect.InternalMap
import collect.Interner
import collect.MapBuilder
import collect.Strength
import collect.ValueList

// Shared implementation of many callbacks; the behaviour of several members depends on [kind].
class MultiRoleHandler : ExceptionSuppressor, AdViewParentApi, InstallReferrerStateListener, u_2, m_2,
    OnCompleteListener<Any?>, RemoteCall<Any?, Void?>, OnSuccessListener<Any?>, ValueProvider,
    RequestCallback, SplitStrategy, Interner {

    /**
     * Role object that every method casts to its own expected type, such as a map, a latch, a
     * ShortcutManager, a Method, a File or a descriptor.
     */
    @JvmField
    var target: Any? = null

    /**
     * Role selector read by onComplete (9), accept (12), openChannel (21) and the kind-only
     * constructor.
     */
    @JvmField
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 leaves target null, 11 starts a false AtomicBoolean, 23 creates an EntryMap for
        // putAll, and every other kind gets an empty HashSet.
        when (kind) {
            10 -> {}
            11 -> target = AtomicBoolean(false)
            23 -> target = EntryMap.create()
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Only the client is kept, as target, for onInstallReferrerSetupFinished to query and then
     * disconnect.
     */
    constructor(client: InstallReferrerClient, callback: ReferrerCallback) {
        kind = 4
        target = client
    }

    constructor(builder: MapBuilder) {
        kind = 24
        val equivalence = builder.keyEquivalence
        // Receives whether no key equivalence was set yet, with a message that formats in the
        // existing one.
        com.facebook.appevents.j_2.k(
            equivalence == null,
            "key equivalence was already set to %s",
            equivalence
        )
        // Keys are compared by equals, and the builder is marked as customised.
        builder.keyEquivalence = EqualsEquivalence.INSTANCE
        builder.customized = true
        // Read only for its class initialisation
        InternalMap.UNSET
        val keyStrength = builder.keyStrength()
        val strong = Strength.STRONG
        val map: InternalMap
        // Strong keys with strong values use STRONG_KEYS, and weak keys with strong values use
        // WEAK_KEYS. Weak values raise IllegalArgumentException, and any other mix raises
        // AssertionError.
        if (keyStrength == strong && builder.valueStrength() == strong) {
            map = InternalMap(builder, EntryFactories.STRONG_KEYS)
        } else {
            val otherKeyStrength = builder.keyStrength()
            val weak = Strength.WEAK
            if (otherKeyStrength != weak || builder.valueStrength() != strong) {
                if (builder.valueStrength() == weak) {
                    throw IllegalArgumentException("Map cannot have both weak and dummy values")
                }
                throw AssertionError()
            }
            map = InternalMap(builder, EntryFactories.WEAK_KEYS)
        }
        target = map
    }

    constructor(field: Field) {
        kind = 25
        target = field
        // Made accessible at construction, so reflective reads and writes of non-public fields do
        // not fail later.
        field.setAccessible(true)
    }

    companion object {

        /**
         * Volatile, so an instance stored by one thread is seen by others without extra locking.
         */
        @JvmField
        @Volatile
        var sInstance: MultiRoleHandler? = null

        @JvmStatic
        fun create(i: Int): MultiRoleHandler {
            // Kind 15 with the key bytes built from i as target.
            return MultiRoleHandler(KeyBytes.of(s0_2.a(i)), 15)
        }

        @JvmStatic
        fun safeStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
            // The call is logged before the null check, so a null intent is still logged and then
            // silently dropped.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Returns the canonical instance equal to str from the InternalMap built by the MapBuilder
     * constructor.
     */
    fun intern(str: String?): Any? {
        val map = target as InternalMap
        do {
            val entry: InternalEntry?
            if (str == null) {
                entry = null
            } else {
                // Looks up an existing entry in the segment chosen by the key's hash.
                val hash = map.hash(str)
                entry = map.segmentFor(hash).getEntry(hash, str)
            }
            if (entry != null) {
                val key = entry.getKey()
                // A live entry with a key returns that stored instance, so equal strings resolve
                // to one object.
                if (key != null) {
                    return key
                }
            }
        } while (map.putIfAbsent(str, DummyValue.VALUE) != null)
        return str
    }

    /**
     * Applies a zzg result to the ShortcutManager: removals first, then list g, then disabling and
     * enabling. Null or empty lists are skipped.
     */
    override fun onSuccess(obj: Any?) {
        val zzg = obj as zzg
        val list = zzg.f
        val target = this.target as ShortcutManager
        if (list != null && !list.isEmpty()) {
            target.removeDynamicShortcuts(list)
        }
        val list2 = zzg.g
        if (list2 != null && !list2.isEmpty()) {
            androidx.core.content.pm.a.j(target, list2)
        }
        val list3 = zzg.h
        if (list3 != null && !list3.isEmpty()) {
            target.disableShortcuts(list3)
        }
        val list4 = zzg.i
        if (list4 != null && !list4.isEmpty()) {
            target.enableShortcuts(list4)
        }
    }

    /**
     * Appends values to the collection that the EntryMap keeps for a key, creating the collection
     * when the key is absent.
     */
    fun putAll(
        iterator: Any?,
        vararg iterator2: Any?
    ) {
        val iterable: Iterable<Any?> = Arrays.asList(*iterator2)
        val target = this.target as EntryMap

        // A null key fails with every value listed, e.g. putAll(null, "a", "b") gives "null key in
        // entry: null=[a, b]".
        if (iterator == null) {
            val message = StringBuilder("null key in entry: null=")
            val values = iterable.iterator()
            val joined = StringBuilder("[")
            var first = true
            while (values.hasNext()) {
                if (!first) {
                    joined.append(", ")
                }
                joined.append(values.next())
                first = false
            }
            throw NullPointerException(message.append(joined.append(']').toString()).toString())
        }

        val list = target[iterator] as MutableCollection<Any?>?
        if (list != null) {
            // With an existing collection, each value is checked against the key before being
            // added in order.
            for (value in iterable) {
                EntryChecks.checkEntryNotNull(iterator, value)
                list.add(value)
            }
        } else {
            val values = iterable.iterator()
            // With no values and no existing collection nothing is stored, so no empty collection
            // is created.
            if (values.hasNext()) {
                val collected = ValueList.create()
                while (values.hasNext()) {
                    val value = values.next()
                    EntryChecks.checkEntryNotNull(iterator, value)
                    collected.add(value)
                }
                // The new collection is stored only after the loop has run over all values.
                target.put(iterator, collected)
            }
        }
    }

    override fun get(): Any {
        // Builds a ContextHandler of kind 29 from the container's instance, which must be a
        // Context, plus two new objects.
        val context = (target as ServiceContainer).instance as Context
        val first = com.google.android.gms.measurement.internal.j_2(21)
        val second = com.google.android.gms.measurement.internal.k_2(20)
        return ContextHandler(29, context, first, second)
    }

    override fun onInstallReferrerSetupFinished(
        i: Int
    ) {
        val b = target as InstallReferrerClient
        // CrashGuard may block this instance, in which case the result is ignored and the
        // connection is not ended.
        if (CrashGuard.isBlocked(this)) {
            return
        }
        try {
            // 0 is the client's OK response, so the referrer details are read. A RemoteException
            // there returns at once.
            if (i == 0) {
                val details: ReferrerDetails = try {
                    b.getInstallReferrer()
                } catch (exception: RemoteException) {
                    return
                }
                val installReferrer = details.getInstallReferrer()
                // The referrer is saved under install_referrer only if StringsKt.F matches it
                // against "fb" or "facebook".
                if (installReferrer != null && (StringsKt.F(
                        installReferrer,
                        "fb",
                        false
                    ) || StringsKt.F(
                        installReferrer,
                        "facebook",
                        false
                    ))
                ) {
                    // Read only for its class initialisation
                    l_2.c_3
                    com.facebook.r_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        0
                    ).edit().putString(
                        "install_referrer",
                        installReferrer
                    ).apply()
                }
                // The flag is set after a successful read whether or not the referrer was saved.
                com.facebook.r_2.a().getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    0
                ).edit().putBoolean("is_referrer_updated", true).apply()
            } else if (i == 2) {
                com.facebook.r_2.a().getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    0
                ).edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                // The connection is ended for every response code that gets past the earlier
                // returns.
                b.endConnection()
            } catch (exception: Exception) {
                // failures while closing the connection are ignored
            }
        } catch (throwable: Throwable) {
            // Any other failure in this callback goes to CrashGuard instead of reaching the
            // caller.
            CrashGuard.handle(this, throwable)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onComplete(
        task: Task<Any?>
    ) {
        when (this.kind) {
            // Kind 9 releases one waiter on the latch whether the task succeeded or failed.
            9 -> (this.target as CountDownLatch).countDown()

            else -> {
                val target = this.target as PlayGamesAppShortcutsActivity
                // A failed task logs its exception and closes the shortcuts activity.
                if (!task.isSuccessful) {
                    Log.e(
                        "PGShortcutsActivity",
                        "Failed to access intent.",
                        task.getException()
                    )
                    target.finish()
                } else {
                    // A successful task launches its result intent with request code 1005000000. A
                    // null intent launches nothing and leaves the activity open.
                    safeStartActivityForResult(
                        target,
                        task.getResult() as Intent?,
                        1005000000
                    )
                }
            }
        }
    }

    override fun onConfigurationChanged(
        configuration: Configuration
    ) {
        val self = target as AdView
        // Forwards the configuration change to the AdView through its access$001 entry point.
        AdView.`access$001`(self, configuration)
    }

    override fun suppressThrowable(
        closeable: Closeable?,
        th: Throwable?,
        th2: Throwable?
    ) {
        // The same throwable is not attached to itself, since Throwable rejects self-suppression.
        if (th == th2) {
            return
        }
        // Calls the stored Method with th as receiver and th2 as argument. Any failure, including
        // a null th, falls back to logging th2 as a warning.
        try {
            (target as Method).invoke(th, th2)
        } catch (th22: Throwable) {
            SuppressorLog.logger.log(
                Level.WARNING,
                "Suppressing exception thrown when closing $closeable", th2
            )
        }
    }

    /**
     * Converts an already parsed JsonElement to the given type with the adapter's Gson, reading
     * the tree directly instead of re-serialising it to text.
     */
    fun read(element: JsonElement, type: Type): Any? {
        val gson = (target as TreeTypeAdapter<*>).gson
        val token = TypeToken.get(type)
        return gson.fromJson(JsonTreeReader(element), token)
    }

    override fun accept(obj: Any?, obj2: TaskCompletionSource<Void?>) {
        when (kind) {
            // Kind 12 sends the stored zab request. Every other kind sends the stored
            // TelemetryData through the same steps.
            12 -> {
                val client = obj as zab
                // Read only for its class initialisation
                zaq.a
                // Gets a parcel from the service, passes it with the role object to zac.zab, and
                // hands it to zad with code 1.
                val service = client.getService() as zaj
                val request = target as com.google.android.gms.common.internal.zab
                val parcel = service.zaa()
                zac.zab(parcel, request)
                service.zad(1, parcel)
                // The task is completed with null right after sending, without waiting for any
                // reply.
                obj2.setResult(null)
            }
            else -> {
                val client = obj as zau
                // Read only for its class initialisation
                zat.a
                val service = client.getService() as zak
                val telemetry = target as TelemetryData
                val parcel = service.zaa()
                zac.zab(parcel, telemetry)
                service.zad(1, parcel)
                obj2.setResult(null)
            }
        }
    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {
        when (kind) {
            // Kind 21 opens the stored File. Every other kind opens the stored descriptor.
            21 -> return FileInputStream(target as File).getChannel()
            else -> {
                val parcelFileDescriptor = target as ParcelFileDescriptor
                // A stat size of -1 marks a descriptor that is not a regular file, such as a pipe.
                // It is closed before throwing, so it is not leaked.
                if (parcelFileDescriptor.getStatSize() == -1L) {
                    parcelFileDescriptor.close()
                    throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
                }
                // The auto-closing stream closes the descriptor when the returned channel's stream
                // is closed.
                return ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel()
            }
        }
    }

    /**
     * Splitting is lazy: this handler is the strategy the returned SplitIterator consults as it
     * walks the sequence.
     */
    override fun findMatches(obj: SheetState, charSequence: CharSequence): Iterator<*> {
        return SplitIterator(this, obj, charSequence)
    }
}
