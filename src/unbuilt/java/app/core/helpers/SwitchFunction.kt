/*
 * Stands in for many separate lambdas with one Function1 class. Each instance keeps one captured
 * argument and a kind number, and invoke casts the argument and the parameter to the types that
 * kind expects. Kind 0 calls a captured Function0, and kinds 1 to 12 pass both values to static
 * helpers. Kind 13 writes a preference, 14 and 19 fill a DescriptorBuilder, and 15, 16, 18 and 20
 * format text. Kind 17 completes a Completable, and any other kind returns the captured argument
 * as a BaseSerializer.
 */
package app.core.helpers

import android.os.Bundle
import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.appset.AppSetIdInfo
import com.ironsource.D8
import com.ironsource.Fe
import com.ironsource.Md
import com.ironsource.Y8
import com.ironsource.Z3
import com.ironsource.se
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.services.core.di.UnityAdsModule
import completion.Completable
import completion.CompletionHandle
import concurrency.core.CallbackSerializers
import concurrency.core.FailureSerializer
import concurrency.core.Serializer
import descriptors.ClassDescriptor
import descriptors.DescriptorBuilder
import generated.GeneratedClassDescriptor
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import prefs.PreferenceStore
import serializers.AnnotatedSerializer
import serializers.BaseSerializer

/** Single-argument function whose behaviour is selected by [kind], using the captured [arg]. */
class SwitchFunction(@JvmField val arg: Any?, @JvmField val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Captures value with kind 13, so invoke writes that value into the MutablePreferences it
     * receives.
     */
    constructor(store: PreferenceStore?, value: String?) : this(value, 13)

    /**
     * Captures the Completable with kind 17, so invoking this function with a Throwable or null
     * completes it with null.
     */
    constructor(completable: Completable?, handle: CompletionHandle?) : this(completable, 17)

    @Suppress("ImplicitNullableNothingType")
    override fun invoke(p1: Any?): Any? {
        // Nothing checks the casts against the kind, so a parameter of another type throws
        // ClassCastException. The non-null casts in kinds 0, 13, 14, 16 to 20 and the else branch
        // also throw on null.
        when (kind) {
            0 -> {
                val function = arg as Function0<*>
                // The parameter is only checked for null and then ignored. A null parameter throws
                // before the captured function runs.
                p1!!
                return function()
            }

            1 -> {
                val bVar = arg as Fe?
                val adUnitCallback = p1 as se?
                return Fe.e(bVar, adUnitCallback)
            }

            2 -> {
                val b = arg as JSONObject?
                val instanceId = p1 as String?
                return Md.a(instanceId, b)
            }

            3 -> {
                val b = arg as LevelPlayImpressionDataListener?
                val pair = p1 as Pair<*, *>?
                return Y8.b(b, pair)
            }

            4 -> {
                val b = arg as ConcurrentHashMap<*, *>?
                val serviceState = p1 as String?
                return Z3.c(b, serviceState)
            }

            5 -> {
                val controller = arg as com.ironsource.sdk.controller.v_2?
                val response = p1 as D8?
                return com.ironsource.sdk.controller.v_2.c(controller, response)
            }

            6 -> {
                val adPlayer = arg as AndroidFullscreenWebViewAdPlayer?
                val exception = p1 as Throwable?
                return AndroidFullscreenWebViewAdPlayer.b(adPlayer, exception)
            }

            7 -> {
                val appSetIdInfo = p1 as AppSetIdInfo?
                val b = arg as AndroidAppSetIdDataSource?
                return AndroidAppSetIdDataSource.b(b, appSetIdInfo)
            }

            8 -> {
                val throwable = p1 as Throwable?
                val dataSource = arg as CachedFIdDataSource?
                return CachedFIdDataSource.a(dataSource, throwable)
            }

            9 -> {
                val c = arg as Bundle?
                val adUnitId = p1 as String?
                return MaxAdRevenueListener.a(c, adUnitId)
            }

            10 -> {
                val e = p1 as Throwable?
                val adRevenueObserver = arg as AdRevenueObserver?
                return AdRevenueObserver.a(adRevenueObserver, e)
            }

            11 -> {
                val e = p1 as Throwable?
                val observer = arg as LifecycleEventObserver?
                return LifecycleEventObserver.a(observer, e)
            }

            12 -> {
                return UnityAdsModule.b(
                    arg as DiagnosticEventRepository?,
                    p1 as Throwable?
                )
            }

            13 -> {
                val value = arg as String?
                val preferences = p1 as MutablePreferences
                // The value is written under valueKey before storeValue runs on the same
                // preferences. Any read of valueKey inside storeValue therefore finds the new
                // value.
                preferences[PreferenceStore.valueKey] = value
                PreferenceStore.storeValue(preferences, value)
                return null
            }

            14 -> {
                val b = arg as Serializer
                val builder = p1 as DescriptorBuilder
                // Declares three elements in the order cancelCallback, failure, success. Only
                // success depends on the captured Serializer, through the descriptor of its
                // successSerializer.
                DescriptorBuilder.element(builder, "cancelCallback", CallbackSerializers.CancelCallback.descriptor)
                DescriptorBuilder.element(builder, "failure", FailureSerializer.descriptor)
                DescriptorBuilder.element(builder, "success", (b.successSerializer as BaseSerializer).descriptor())
                return Unit
            }

            15 -> {
                // Guards against self-reference: the captured collection appearing as its own
                // element prints as a placeholder instead of recursing into its own toString. A
                // null element prints as null.
                val collection = arg as kotlin.collections.a?
                return if (p1 === collection) "(this Collection)" else p1.toString()
            }

            16 -> {
                val map = arg as kotlin.collections.k_2?
                val it = p1 as Map.Entry<*, *>
                // The key and the value are compared with the captured map separately. An entry
                // whose key is the map and whose value is 1 formats as (this Map)=1.
                val keyCall: String = if (it.key === map) "(this Map)" else it.key.toString()
                val valueCall: String = if (it.value !== map) it.value.toString() else "(this Map)"
                return "$keyCall=$valueCall"
            }

            17 -> {
                val b = arg as Completable
                // The throwable does not affect the outcome; the Completable is completed with
                // null either way.
                val throwable = p1 as Throwable?
                b.complete(null)
                return Unit
            }

            18 -> {
                val descriptor = arg as ClassDescriptor
                val i = p1 as Int
                // Example: for element name id whose descriptor's serialName is Int, this returns
                // id: Int.
                val str = descriptor.elementNames[i]
                val h = descriptor.elementDescriptors[i].serialName()
                return "$str: $h"
            }

            19 -> {
                val serializer = arg as AnnotatedSerializer
                val builder = p1 as DescriptorBuilder
                // Replaces the builder's annotations with the serializer's own annotations instead
                // of adding to them.
                builder.annotations = serializer.annotations
                return Unit
            }

            20 -> {
                val descriptor = arg as GeneratedClassDescriptor
                val i = p1 as Int
                // Produces the same name: serialName text as kind 18, but gets the element
                // descriptor by calling elementDescriptor(i) instead of indexing a property.
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptor(i).serialName()
            }

            else -> {
                val b = arg as BaseSerializer?
                p1 as List<*>
                // The parameter must be a List or the cast throws. Its contents are not used, and
                // the captured serializer is returned.
                return b
            }
        }
    }
}
