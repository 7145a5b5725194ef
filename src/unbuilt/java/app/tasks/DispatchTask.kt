/*
 * Routes many unrelated callback interfaces through one object: each override casts owner and
 * payload to the types its job expects, then either forwards them to another method or does the
 * work inline. Where one interface serves several jobs, caseId picks the branch, so a wrong
 * pairing of caseId and objects fails at the first cast with a ClassCastException. The longer
 * inline paths load a page of stored events and attach their metadata from SQLite, build a
 * certificate list for a package-signature check, choose a device or install attribute for a
 * version record, and drive one read step of a URL request.
 */
package app.tasks

import dramerex.d2_2
import dramerex.lc3
import dramerex.na
import dramerex.s8_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.http.UrlResponseInfo
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.view.MotionEvent

import androidx.arch.core.util.Function
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt

import async.PendingValue

import autolog.AutoLogManager

import com.applovin.impl.m5_2
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.facebook.appevents.x_2
import com.facebook.g0_2
import com.facebook.internal.d0_2
import com.facebook.r_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.internal.o0_2
import com.google.crypto.tink.internal.p0_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.EnhancedIntentService
import com.unity3d.ads.IUnityAdsTokenListener

import core.ComponentLookup
import core.TaskRunnable
import core.Uploader

import download.FileCallback

import encoding.BaseCodec

import eventstore.DbFunction
import eventstore.EventStore
import eventstore.MetadataEntry
import eventstore.StoredEvent

import health.DropReason

import httpclient.CallbackRelay
import httpclient.CallbackTask
import httpclient.ConnectionOpener
import httpclient.IoCallable
import httpclient.IoRunnable
import httpclient.RequestTask
import httpclient.ResponseInfo
import httpclient.UrlRequestImpl

import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.CountDownLatch

import keys.SerializedKey

import levels.Priority

import platform.VersionExtractor

import safety.CrashGuard

import sync.CriticalSection

import tracing.InstanceFactory
import tracing.TracedFactory

import transport.ContextKey
import transport.RoutingContext

import versioning.VersionInfo

/**
 * One object standing in for many callbacks: [caseId] picks the job, [owner] and [payload] carry its inputs.
 */
class DispatchTask(
    val caseId: Int,
    val owner: Any?,
    val payload: Any?,
) : FileCallback,
    CriticalSection,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>,
    DbFunction<Any?, Any?>,
    Function<Any?, Any?>,
    IUnityAdsTokenListener,
    Continuation<Any?, Any?>,
    com.mbridge.msdk.config.component.load.downloader.database.c.a,
    DidomiCallable,
    InstanceFactory,
    IoCallable,
    IoRunnable {

    /**
     * Ignores caseId: the item is passed to a static handler together with the owner and the latch
     * carried as payload.
     */
    override fun a(item: com.mbridge.msdk.config.component.load.downloader.database.b_2) {
        com.mbridge.msdk.config.component.load.downloader.core.g.a(
            owner as com.mbridge.msdk.config.component.load.downloader.core.g,
            payload as CountDownLatch,
            item
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(argument: Any?): Any? {
        // Cases 6 and 7 work on the SQLite handle passed as argument; every other id forwards the
        // owner, a motion event and the argument to a static handler.
        when (caseId) {
            6 -> {
                val database = owner as EventStore
                val contextKey = payload as ContextKey
                val sqLiteDatabase = argument as SQLiteDatabase
                // A context with no stored id cannot own any events, so the answer is false
                // without running the events query.
                val contextId = EventStore.getContextId(sqLiteDatabase, contextKey) ?: return false
                // This query runs on the store's own database handle, not on the argument; LIMIT 1
                // is enough because only the existence of a row matters.
                val query = database.getDatabase().rawQuery(
                    "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())
                )
                // moveToNext returns true exactly when at least one row matched; the cursor is
                // closed even if reading throws.
                try {
                    return query.moveToNext()
                } finally {
                    query.close()
                }
            }
            7 -> {
                val inserter = owner as EventStore
                val descriptor = payload as RoutingContext
                val database = argument as SQLiteDatabase
                // Case 7 fills one page: first the events of the requested priority, then other
                // priorities until the batch size is reached. Example: with a batch size of 100
                // and 70 events at the requested priority, 30 slots are left for the next
                // priority.
                val pageSize = inserter.config.loadBatchSize
                val currentPage = inserter.loadEvents(database, descriptor, pageSize) as ArrayList<StoredEvent>
                for (p in Priority.values()) {
                    // The requested priority was already loaded above, so it is skipped to avoid
                    // loading the same events twice.
                    if (p == descriptor.priority) continue
                    val remaining = inserter.config.loadBatchSize - currentPage.size
                    // remaining is recomputed each round from the growing list, and the loop stops
                    // as soon as the page is full.
                    if (remaining <= 0) break
                    // Each extra load reuses the backend name and extras of the request and only
                    // swaps in the other priority.
                    val backendName = descriptor.backendName ?: throw NullPointerException("Null backendName")
                    if (p == null) throw NullPointerException("Null priority")
                    currentPage.addAll(
                        inserter.loadEvents(
                            database,
                            RoutingContext(backendName, descriptor.extras, p),
                            remaining
                        )
                    )
                }
                val metadata = mutableMapOf<Long, MutableSet<MetadataEntry>>()
                // Builds a SQL IN clause from the loaded ids. Example: ids 4, 9 and 12 give
                // "event_id IN (4,9,12)", with no comma after the last id.
                val sqlBuilder = StringBuilder("event_id IN (")
                for (i in currentPage.indices) {
                    sqlBuilder.append(currentPage[i].id)
                    if (i < currentPage.size - 1) sqlBuilder.append(',')
                }
                sqlBuilder.append(')')
                database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    sqlBuilder.toString(), null, null, null, null
                ).apply {
                    try {
                        while (moveToNext()) {
                            val eventId = getLong(0)
                            // Collects every name/value row under its event id, creating the set
                            // the first time an id appears.
                            val set = metadata.getOrPut(eventId) { HashSet() }
                            set += MetadataEntry(getString(1), getString(2))
                        }
                    } finally {
                        // The cursor is closed in finally so it is released even if a row fails to
                        // read.
                        close()
                    }
                }
                // Rewrites the page in place through the list iterator, so page order is kept;
                // events without metadata stay exactly as loaded.
                val iterator = currentPage.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    val eventId = event.id
                    if (metadata.containsKey(eventId)) {
                        val enc = event.event.toBuilder()
                        metadata[eventId]!!.forEach { enc.addMetadata(it.key, it.value) }
                        // Replaces the event with a rebuilt copy that carries the metadata and
                        // keeps the same id and context.
                        iterator.set(StoredEvent(eventId, event.context, enc.build()))
                    }
                }
                return currentPage
            }
            else -> return com.applovin.impl.sdk.ad.b_2.z(
                owner as com.applovin.impl.sdk.ad.b_2,
                payload as MotionEvent,
                argument as m5_2
            )
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Case 3 builds the certificate check; every other id hands the pending value, payload and
        // completer to a coroutine adapter.
        when (caseId) {
            3 -> {
                val context = owner as Context
                val moduleNode = payload as na
                // Below API 31 no check is attempted, and the future completes at once with an
                // empty string.
                if (Build.VERSION.SDK_INT < 31) {
                    completer.set("")
                } else {
                    try {
                        val packageName = context.packageName
                        val factory = CertificateFactory.getInstance("X.509")
                        // Two candidates in order: a value taken from the payload object, then a
                        // built-in hex-encoded certificate used as the fallback.
                        val publicCertificate = arrayOf(
                            moduleNode.R(),
                            "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"
                        )
                        var debugIndex = 0
                        var publicIndex = 0
                        // first non-empty candidate, else ""
                        var publicEncoded: String? = ""
                        // Takes the first non-empty candidate, and the result is empty if both
                        // are. Example: an empty first entry moves publicIndex to 1, so the
                        // built-in string is chosen.
                        while (true) {
                            if (publicIndex >= 2) {
                                publicEncoded = ""
                                break
                            }
                            publicEncoded = publicCertificate[publicIndex]
                            if (!TextUtils.isEmpty(publicEncoded)) {
                                break
                            }
                            publicIndex++
                        }
                        // The hex text is decoded with the lower-case alphabet into the bytes fed
                        // to the X.509 factory; bytes that do not parse raise
                        // CertificateException, which is caught below.
                        val publicBytes = BaseCodec.BASE16.lowerCase().decode(publicEncoded)
                        val certificates = ArrayList<Certificate>()
                        certificates.add(factory.generateCertificate(ByteArrayInputStream(publicBytes)))

                        // Builds whose type is not "user" also accept a second certificate, chosen
                        // by the same first-non-empty rule.
                        if (Build.TYPE != "user") {
                            val debugCertificate = arrayOf(
                                moduleNode.B(),
                                "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"
                            )
                            var debugEncoded: String? = ""
                            while (true) {
                                if (debugIndex >= 2) {
                                    debugEncoded = ""
                                    break
                                }
                                debugEncoded = debugCertificate[debugIndex]
                                if (!TextUtils.isEmpty(debugEncoded)) {
                                    break
                                }
                                debugIndex++
                            }
                            val debugBytes = BaseCodec.BASE16.lowerCase().decode(debugEncoded)
                            certificates.add(factory.generateCertificate(ByteArrayInputStream(debugBytes)))
                        }

                        // The wrapped completer goes to this call with the package manager,
                        // package name and certificates, so this branch does not set it here; the
                        // string returned from attachCompleter serves as the future's debug label.
                        d2_2.e(context.packageManager, packageName, certificates, s8_2(completer))
                        return ""
                    } catch (ignored: PackageManager.NameNotFoundException) {
                        completer.set("")
                    } catch (ignored: CertificateException) {
                        completer.set("")
                    } catch (ignored: NoClassDefFoundError) {
                        completer.set("")
                    }
                }
                return ""
            }
            else -> return CoroutineAdapterKt.a(owner as PendingValue, payload, completer)
        }
    }

    override fun create(handleDescriptor: ComponentLookup): Any? {
        // caseId 17 builds a version record from one context-derived value; any other id runs the
        // traced delegate inside a named trace section.
        if (caseId == 17) {
            val factor = owner as String
            val handler = payload as VersionExtractor
            val context = handleDescriptor.get(Context::class.java) as Context
            // This switch reads the VersionExtractor's own caseId, not this task's.
            val variant = when (handler.caseId) {
                24 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Features are checked in order and the first match wins, so a device
                    // reporting both television and watch gives "tv". "embedded" is tested only on
                    // API 26 and up, and a device with none of these gives an empty string.
                    when {
                        context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                        context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                        (sdkInt >= 26) && context.packageManager.hasSystemFeature("android.hardware.type.embedded") ->
                            "embedded"
                        else -> ""
                    }
                }
                // A missing applicationInfo yields an empty string instead of null.
                22 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                23 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                else -> {
                    // Any other extractor id reports the installer package name, passed through a
                    // static registrar helper; if no installer is recorded the result is an empty
                    // string.
                    val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                    if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                }
            }
            return VersionInfo(factor, variant)
        }
        val name = owner as String
        val phase = payload as TracedFactory
        // Trace sections must be balanced, so endSection sits in finally and closes the section
        // even when the delegate throws.
        try {
            Trace.beginSection(name)
            return phase.delegate.create(handleDescriptor)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Passes the key's serialized form and a value from the payload to the owner's method;
     * GeneralSecurityException propagates to the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun verify(key: SerializedKey): Any? {
        val stats = owner as o0_2
        val id = payload as p0_2
        return stats.a(key.serialized(), id.b())
    }

    /**
     * Forwards the payload string to a static method together with the owning instance.
     */
    override fun call() {
        Didomi.b(owner as Didomi, payload as String)
    }

    /**
     * Every stage is skipped while CrashGuard reports its class as crashing, and any throw is
     * handed to CrashGuard.handle instead of escaping to the caller.
     */
    fun initAppEvents() {
        val info = owner as d0_2?
        val appId = payload as String
        if (!CrashGuard.isCrashing(AutoLogManager::class.java)) {
            try {
                var isAutoLoggingEnabled = false
                // A null settings object counts as not restricted, which blocks auto logging
                // below.
                val isDataProcessingRestricted = info != null && info.h
                r_2.a_6
                g0_2.a_6
                if (!CrashGuard.isCrashing(g0_2::class.java)) {
                    try {
                        g0_2.a_6.e()
                        isAutoLoggingEnabled = g0_2.g.a()
                    } catch (e: Throwable) {
                        CrashGuard.handle(g0_2::class.java, e)
                    }
                }
                // Auto logging starts only when both flags are true.
                if (isDataProcessingRestricted && isAutoLoggingEnabled) {
                    val manager = AutoLogManager.INSTANCE
                    if (!CrashGuard.isCrashing(manager)) {
                        try {
                            // The started flag is set before the task is submitted, so later calls
                            // skip the submit and logging starts at most once per set of the flag.
                            if (!AutoLogManager.started) {
                                AutoLogManager.started = true
                                r_2.d().execute(x_2(appId, 1))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(AutoLogManager::class.java, e)
            }
        }
    }

    override fun execute(): Any? {
        // Case 1 deletes events by id; any other id records each map entry as a dropped event in
        // the metrics store.
        when (caseId) {
            1 -> {
                val manager = owner as Uploader
                val ids = payload as ArrayList<*>
                val store = manager.eventStore as EventStore
                // The delete statement is built and run only when at least one id is present.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val manager = owner as Uploader
                // Each entry's Int value is widened to Long and recorded with its String key under
                // the same drop reason.
                for (taskEntry in (payload as HashMap<*, *>).entries) {
                    val metricsStore = manager.metricsStore
                    val id = (taskEntry.value as Int).toLong()
                    val key = taskEntry.key as String
                    (metricsStore as EventStore).recordDropped(id, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (caseId) {
            // Case 4 removes the payload source from the owner's e collection while holding its f
            // lock; any other id hands the intent back to the service.
            4 -> {
                val flow = owner as lc3
                val taskSource = payload as TaskCompletionSource<*>
                synchronized(flow.f) { flow.e.remove(taskSource) }
            }
            else -> {
                val service = owner as EnhancedIntentService
                val intent = payload as Intent
                val handler = EnhancedIntentService.a
                service.a(intent)
            }
        }
    }

    override fun onUnityAdsTokenReady(token: String?) {
        // Relays the token, which may be null, with the owner and the signal listener to a static
        // adapter method.
        UnityAdsMediationAdapter.a(
            owner as UnityAdsMediationAdapter,
            payload as MaxSignalCollectionListener,
            token
        )
    }

    @Throws(IOException::class)
    override fun compute(): Any? {
        // caseId 19 opens a connection to the URL through the handler's engine and lets
        // IOException propagate; any other id converts the platform response info and reports the
        // response start to the callback.
        when (caseId) {
            19 -> {
                val handler = owner as ConnectionOpener
                val url = payload as URL
                return handler.engine.openConnection(url)
            }
            else -> {
                val transport = owner as CallbackRelay
                val info = payload as UrlResponseInfo
                val responseBody = ResponseInfo.from(info)
                transport.callback.onResponseStarted(transport.request, responseBody)
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val messaging = owner as com.google.firebase.messaging.h
        val key = payload as String
        // Removes the key's entry under the owner's lock, then returns the same task unchanged so
        // later continuations see its original result.
        synchronized(messaging) {
            (messaging.b as ArrayMap<String, Any?>).remove(key)
            return task
        }
    }

    /**
     * Stores model and file before running onReady, so the runnable sees both set; with no onReady
     * the results just stay on the request.
     */
    override fun onFileReady(f: File) {
        val holder = owner as AssetRequest
        val cb = payload as AssetModel
        holder.model = cb
        holder.file = f
        holder.onReady?.run()
    }

    @Throws(IOException::class)
    override fun run() {
        val transport = owner as UrlRequestImpl
        val buffer = payload as ByteBuffer
        val responseBody = transport.channel
        // A missing channel is treated like end of stream with read set to -1, and readCount is
        // then not incremented.
        val read: Int
        if (responseBody != null) {
            transport.readCount++
            read = responseBody.read(buffer)
        } else {
            read = -1
        }
        val callbacks = transport.callbacks
        // Any result other than -1, including 0, counts as data and schedules onReadCompleted with
        // the same buffer.
        if (read != -1) {
            val info = transport.responseInfo
            callbacks.execute(TaskRunnable(17, callbacks, info, buffer), "onReadCompleted")
            return
        }

        // The channel is closed before any state change, so it is released even when the
        // transition below fails.
        val openChannel = transport.channel
        openChannel?.close()
        // The compare-and-set from state 5 to 7 lets only one caller post the disconnect and
        // onSucceeded; in any other state the channel is still closed but no success callback
        // fires.
        if (transport.state.compareAndSet(5, 7)) {
            transport.post(RequestTask(transport, 2), "fireDisconnect")
            val info = transport.responseInfo
            // Success is delivered through executeFinal only after the disconnect has been posted.
            callbacks.executeFinal(CallbackTask(callbacks, info, 1), "onSucceeded")
        }
    }
}
