/*
 * Runs one task chosen by the integer kind. Each branch casts the single target to the type that
 * task needs and then calls into it. Most kinds pass the target to one static method or make one
 * instance call. The longer branches load a LevelPlayNativeAd, swap views in a TestSuiteActivity
 * container, resend AppsFlyerManager's cached events, walk EventManager's stored events, finish a
 * GeoIpFetcher fetch and wake its waiters, or queue an HttpRequest. The object holds only target
 * and kind, so every run repeats the chosen branch in full.
 */
package app.dispatch

import android.widget.RelativeLayout
import com.applovin.exoplayer2.h.f0_2
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.p_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.y7_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.view.ScarBannerContainer
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSLog
import games.my.mrgs.analytics.internal.AppsFlyerManager
import games.my.mrgs.gdpr.internal.EventData
import games.my.mrgs.gdpr.internal.EventManager
import games.my.mrgs.internal.AndroidDevice
import games.my.mrgs.internal.GeoIpFetcher
import games.my.mrgs.internal.GeoIpInfoData
import games.my.mrgs.internal.TransferManagerV2
import games.my.mrgs.internal.http.HttpRequest
import games.my.mrgs.utils.TaskExecutor
import iap.tracker.InAppPurchaseTracker
import vungle.ViewActivityPair

// Runs one of several deferred tasks, chosen by kind
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Each branch casts target to a fixed type. A target that does not match its kind fails
        // with a ClassCastException when run() executes, not when the object is built.
        when (kind) {
            0 -> {
                // Kinds 0 and 4 to 7 only pass the cast target to a static method of that type,
                // and all the work happens inside that method.
                VungleRewardedVideoAdapter.a(target as ViewActivityPair)
            }

            1 -> {
                val uiLifeCycleListener = target as y7_2
                uiLifeCycleListener.onUIReady()
            }

            2 -> {
                val nativeAd = target as LevelPlayNativeAd
                // compareAndSet flips g from false to true exactly once, so the setup below runs
                // only on the first run. Any later run, even on another thread, skips straight to
                // reading d.
                val requestStarted = nativeAd.g.compareAndSet(false, true)
                if (requestStarted) {
                    val adStorage = p_2.p().i()
                    // d is stored even when it is null. If p_2.p().i() returned null on the first
                    // run, every later run also takes the failure path below.
                    nativeAd.d = adStorage
                    if (adStorage != null) {
                        adStorage.a(nativeAd)
                        val nativePlacement = p_2.p().q(nativeAd.a)
                        // b is set only when d is non-null; otherwise it keeps its earlier value.
                        nativeAd.b = Placement(nativePlacement)
                    }
                }

                val storage = nativeAd.d
                if (storage != null) {
                    // With d present, the load goes to d.a with the Placement held in b.
                    storage.a(nativeAd.b)
                } else {
                    // Without d, the failure is reported only if listener c exists. With no
                    // listener, the run ends without any signal.
                    val loadListener = nativeAd.c
                    if (loadListener != null) {
                        val error = ErrorBuilder.buildInitFailedError(
                            "init() has failed",
                            "Native Ad"
                        )
                        loadListener.onAdLoadFailed(nativeAd, error)
                    }
                }
            }

            3 -> {
                val activity = target as TestSuiteActivity
                TestSuiteActivity.d
                // The swap happens only while c() has no parent, so once c() is attached, later
                // runs do nothing. d() is removed from a, then c() is added with width and height
                // -1, which is MATCH_PARENT in Android layout params, and then b() is called on b.
                // Each access to a or b throws UninitializedPropertyAccessException while it is
                // still null.
                if ((activity.b ?: throw UninitializedPropertyAccessException("lateinit property mWebViewWrapper has not been initialized"))
                        .c().parent == null
                ) {
                    (activity.a ?: throw UninitializedPropertyAccessException("lateinit property mContainer has not been initialized"))
                        .removeView(
                            (activity.b ?: throw UninitializedPropertyAccessException("lateinit property mWebViewWrapper has not been initialized"))
                                .d()
                        )

                    (activity.a ?: throw UninitializedPropertyAccessException("lateinit property mContainer has not been initialized"))
                        .addView(
                            (activity.b ?: throw UninitializedPropertyAccessException("lateinit property mWebViewWrapper has not been initialized"))
                                .c(),
                            RelativeLayout.LayoutParams(-1, -1)
                        )

                    (activity.b ?: throw UninitializedPropertyAccessException("lateinit property mWebViewWrapper has not been initialized"))
                        .b()
                }
            }

            4 -> {
                UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            }

            5 -> {
                LoadOperationState.a(target as LoadOperationState)
            }

            6 -> {
                ShowOperationState.c(target as ShowOperationState)
            }

            7 -> {
                ScarBannerContainer.a(target as ScarBannerContainer)
            }

            8 -> {
                val manager = target as AppsFlyerManager
                AppsFlyerManager.Companion
                // The logged count is read before the copy is made.
                MRGSLog.d("MRGSAppsFlyer#resendMissedEvents, missed events (count): ${manager.cachedEvents.size}")
                // The loop works on a copy, so manager.cachedEvents can change during sending
                // without breaking iteration. clear() then empties it.
                val pending = ArrayList(manager.cachedEvents)
                for (entry in pending) {
                    // Unchecked casts: first must be a String and second a Map of strings or null.
                    manager.sendEvent(entry.first as String, entry.second as Map<String, String>?)
                }
                manager.cachedEvents.clear()
            }

            9 -> {
                val manager = target as EventManager
                synchronized(manager) {
                    val events = manager.storage.load()
                    // The check and getAndSet run inside synchronized(manager), and getAndSet
                    // leaves processing true. So only a run that finds stored events while
                    // processing is false walks them, and an empty load leaves processing
                    // unchanged.
                    if (events.isNotEmpty() && !manager.processing.getAndSet(true)) {
                        // The cast throws ClassCastException if load() returns a list that is not
                        // an ArrayList.
                        for (event in events as ArrayList<EventData>) {
                            // GDPR events need the device id before they are handled
                            if ("mrgsgdpr" == event.params.get("action", "") as String?) {
                                // The event is not passed to handleEvent here. Instead it travels
                                // with manager inside the callback object given to getOpenUDID.
                                MRGSDevice.getInstance().getOpenUDID(
                                    com.applovin.exoplayer2.a.f_2(11, manager, event)
                                )
                            } else {
                                manager.handleEvent(event)
                            }
                        }
                    }
                }
            }

            // The value returned by getHwMemoryUse is discarded, so only the call's own effects
            // matter.
            10 -> {
                (target as AndroidDevice).getHwMemoryUse()
            }

            11 -> {
                val fetcher = target as GeoIpFetcher
                val timeoutMs = GeoIpFetcher.TIMEOUT_MS
                // fetchGeoIpInfo returns a pair. Its first item is taken as the result data and
                // its second as the error, and either may be null.
                val fetchResult = GeoIpFetcher.fetchGeoIpInfo(0, timeoutMs)
                // geoIpInfo is written before the waiters lock is taken.
                fetcher.geoIpInfo = fetchResult.first as GeoIpInfoData?
                val callbacks = synchronized(fetcher.waiters) {
                    // The callbacks are taken and the list cleared under its lock, with fetching
                    // reset to false. The callbacks then run through TaskExecutor without holding
                    // that lock.
                    val snapshot = ArrayList(fetcher.waiters)
                    fetcher.waiters.clear()
                    fetcher.fetching = false
                    snapshot
                }
                // The callbacks get a copy of the data rather than the geoIpInfo field itself,
                // together with the error from the fetch.
                val onCompletedCallback =
                    f0_2(
                        callbacks,
                        fetcher.geoIpInfo?.let {
                            // A non-null result is copied into a new GeoIpInfoData. Null stays null.
                            GeoIpInfoData(it)
                        },
                        fetchResult.second as MRGSError?,
                        20
                    )
                // The callbacks run on TaskExecutor, not on this thread.
                TaskExecutor.execute(onCompletedCallback)
            }

            12 -> {
                val pendingRequest = target as HttpRequest
                val pendingRequests = TransferManagerV2.pendingRequests
                // Additions to the shared pendingRequests list happen under its lock.
                synchronized(pendingRequests) {
                    pendingRequests.add(pendingRequest)
                    // The logged size includes the request just added, for example 3 when two were
                    // already waiting.
                    MRGSLog.d("addToSendingBufferReadyObject: ${pendingRequests.size}")
                }
            }

            else -> {
                // Any kind other than 0 to 12 lands here, so target must be the payment tracker.
                (target as InAppPurchaseTracker).queryPurchaseHistory()
            }
        }
    }
}
