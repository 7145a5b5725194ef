/*
 * Stands in for many capture-free lambdas with one Function1 class whose only state is a kind
 * number. invoke switches on that number and casts the parameter, then either passes it to a
 * static helper or tests or narrows it. Other kinds rewrite preferences in place, build a
 * serializer from a list, or indent text. mapNotNull uses kind 2 as the null predicate for
 * FilteringSequence.
 */
package app.core.helpers

import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.appsflyer.internal.AFa1mSDK
import com.appsflyer.internal.AFc1aSDK
import com.appsflyer.sdk_base.util.AndroidExtensionsKt
import com.ironsource.Ed
import com.ironsource.Pa
import com.ironsource.T0
import com.ironsource.Z3
import com.ironsource.a3_2
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.ue
import com.ironsource.x1_2
import com.ironsource.yb
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import concurrency.core.DelegatingSerializer
import concurrency.core.FlowServiceSerializer
import concurrency.core.TextLine
import coroutines.DispatcherElement
import coroutines.JobElement
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import naming.ServiceDescriptors
import org.json.JSONObject
import prefs.PreferenceStore
import serialization.SerializerHolder

/** Single-argument function without captured state whose behaviour is selected by [kind]. */
class ValueMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds kind 25, the transform that prunes preference sets.
     */
    constructor(store: PreferenceStore?) : this(25)

    @Suppress("ImplicitNullableNothingType")
    override fun invoke(p1: Any?): Any? {
        // Nothing checks the casts against the kind. Kinds 0, 10, 25 to 28 and the default branch
        // use non-null casts and throw on null or on a parameter of another type.
        when (kind) {
            0 -> {
                val sequence = p1 as Sequence<*>
                return sequence.iterator()
            }

            // Identity: returns the parameter unchanged, including null.
            1 -> return p1

            // Returns true only for null. mapNotNull pairs this predicate with a false flag in
            // FilteringSequence so that null results are dropped.
            2 -> return p1 == null

            3 -> return AFa1mSDK.e(p1)

            4 -> return AFa1mSDK.c(p1)

            5 -> return AFa1mSDK.a(p1)

            6 -> return AFa1mSDK.f(p1)

            7 -> return AFa1mSDK.g(p1)

            8 -> return AFa1mSDK.h(p1)

            9 -> return AFc1aSDK.g(p1 as String?)

            10 -> return AndroidExtensionsKt.a(p1 as Byte)

            11 -> {
                return Ed.b(p1 as T0?)
            }

            12 -> {
                return Pa.b(p1 as Pa?)
            }

            13 -> {
                return Z3.b(p1 as AdapterBaseWrapper?)
            }

            14 -> {
                return a3_2.b(p1 as JSONObject?)
            }

            15 -> {
                val jsoo = p1 as JSONObject?
                return com.ironsource.t_2.d(jsoo)
            }

            16 -> {
                val jsoo = p1 as JSONObject?
                return com.ironsource.t_2.c(jsoo)
            }

            17 -> {
                return ue.e(p1 as StackTraceElement?)
            }

            18 -> {
                return x1_2.d(p1 as Runnable?)
            }

            19 -> {
                return yb.b(p1 as Map.Entry<*, *>?)
            }

            20 -> {
                return FullScreenWebViewDisplay.g(p1 as OnBackPressedCallback?)
            }

            21 -> {
                return UniversalRequestDataStoreProvider.b(p1 as CorruptionException?)
            }

            22 -> {
                return ServiceProvider.D1(p1 as ServicesRegistry?)
            }

            // Uses a safe cast, so an element of any other type, or null, yields null instead of
            // throwing. This lets callers use it as a type filter.
            23 -> {
                val element = p1 as CoroutineContext.Element?
                return element as? DispatcherElement
            }

            // Narrows to JobElement in the same way that kind 23 narrows to DispatcherElement.
            24 -> {
                val element = p1 as CoroutineContext.Element?
                return element as? JobElement
            }

            25 -> {
                // Each string set keeps only the current formatted time, if it had it; the count of kept sets is stored.
                val transformPrefs: (MutablePreferences) -> Unit = { preferences ->
                    val key = PreferenceStore.countKey
                    val saveCount = preferences.asMap().entries.fold(0L) { acc, entry ->
                        if (entry.value is Set<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val setKey = entry.key as Preferences.Key<Set<String>>
                            val setValue = entry.value as Set<*>

                            // Example: take sets {t, old} and {old}, where t is the current
                            // formatted time. The first set becomes {t}, the second is removed,
                            // and the count key is set to 1.
                            val actualValue = PreferenceStore.formatTime(System.currentTimeMillis())
                            if (setValue.contains(actualValue)) {
                                preferences[setKey] =
                                    Collections.unmodifiableSet(hashSetOf(Objects.requireNonNull(actualValue)))
                                acc + 1
                            } else {
                                preferences.remove(setKey)
                                acc
                            }
                        } else {
                            // Entries that are not sets, such as the stored Long count itself, add
                            // nothing to the count and stay as they are.
                            acc
                        }
                    }
                    if (saveCount == 0L) {
                        // When no set is kept, the count key is removed rather than stored as 0.
                        preferences.remove(key)
                    } else {
                        preferences[key] = saveCount
                    }
                }

                transformPrefs(p1 as MutablePreferences)
                // The passed preferences are changed in place, and the result is always null.
                return null
            }

            26 -> {
                val list = p1 as List<*>
                // Kinds 26 and 27 differ in three ways: the service name, the holder's kind number
                // (4 or 5), and the outer serializer class. In both, the parameter list goes to
                // the holder and to the descriptor factory.
                return FlowServiceSerializer(
                    SerializerHolder(
                        list,
                        ServiceDescriptors.create("app.cash.zipline.internal.bridge.FlowZiplineService", list),
                        4
                    )
                )
            }

            27 -> {
                val list = p1 as List<*>
                return DelegatingSerializer(
                    SerializerHolder(
                        list,
                        ServiceDescriptors.create("app.cash.zipline.internal.bridge.StateFlowZiplineService", list),
                        5
                    )
                )
            }

            28 -> {
                val line = p1 as TextLine
                // Prefixes two tab characters, so a TextLine with text a becomes the two tabs
                // followed by a. The default branch indents a plain String the same way.
                return "\t\t${line.text}"
            }

            else -> return "\t\t" + (p1 as String)
        }
    }
}
