/*
 * Loads and destroys AppLovin banner ads for the LevelPlay mediation layer. loadAd checks the zone
 * id, the shared AppLovin SDK instance and the requested size on the calling thread, and reports
 * each failure straight to the listener. When all checks pass, it posts view creation and the load
 * request to the main thread. The created view is kept in bannerAdView, so destroyAd, also posted
 * to the main looper, runs after any load queued before it and releases that view. Size and layout
 * params come from two parallel when-blocks that must map each size description the same way.
 */
package com.ironsource.adapters.applovin.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.ironsource.adapters.applovin.AppLovinAdapter
import com.ironsource.mediationsdk.AdapterUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseBanner

class AppLovinBannerAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseBanner<AppLovinAdapter>(networkSettings) {

    /**
     * View from the most recent load, read and written only inside runnables posted to
     * mainHandler; each new load overwrites it.
     */
    private var bannerAdView: AppLovinAdView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadAd(
        adData: AdData,
        activity: Activity,
        bannerSize: ISBannerSize,
        listener: BannerAdListener
    ) {
        val zoneId = adData.getString("zoneId")
        IronLog.ADAPTER_API.verbose("zoneId = %s".format(zoneId ?: ""))

        // A null or empty zone id fails with code 1002, while the SDK and size checks below use
        // 1000.
        if (zoneId.isNullOrEmpty()) {
            val errorMessage = "Missing params - %s".format("zoneId")
            IronLog.INTERNAL.error(errorMessage)
            return listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
        }

        val sdkInstance = AppLovinAdapter.getAppLovinSdk()
        if (sdkInstance == null) {
            val errorMessage = "AppLovin SDK instance is null"
            IronLog.INTERNAL.error(errorMessage)
            return listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, errorMessage)
        }

        val context = activity.applicationContext
        // A null result means the size description is missing or unsupported, so the load fails
        // before anything is posted.
        val size = getBannerSize(context, bannerSize)
        if (size == null) {
            val errorMessage = "Unsupported banner size"
            IronLog.INTERNAL.error(errorMessage)
            return listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, errorMessage)
        }

        val layoutParams = getBannerLayoutParams(context, bannerSize)
        // All arguments are resolved now, so the queued runnable only builds the AppLovin view and
        // starts the load on the main thread.
        mainHandler.post(Runnable { loadAdView(sdkInstance, zoneId, size, layoutParams, listener) })
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        mainHandler.post { destroyAdView() }
    }

    private fun loadAdView(
        sdkInstance: AppLovinSdk,
        zoneId: String,
        size: AppLovinAdSize,
        layoutParams: FrameLayout.LayoutParams,
        listener: BannerAdListener
    ) {
        val adView = AppLovinAdView(size)
        // One listener object gets display, click and view events and also serves as the load
        // callback; it receives the view and layout params along with the mediation listener.
        val adListener = AppLovinBannerListener(listener, adView, layoutParams)
        adView.also {
            it.setAdDisplayListener(adListener)
            it.setAdClickListener(adListener)
            it.setAdViewEventListener(adListener)
        }
        // The view is stored before the load starts, so a later destroy can release it even if the
        // load never reports back.
        bannerAdView = adView
        sdkInstance.adService.loadNextAdForZoneId(zoneId, adListener)
    }

    private fun destroyAdView() {
        // With no prior load, or after an earlier destroy, the field is null and nothing is
        // destroyed.
        bannerAdView?.destroy()
        bannerAdView = null
    }

    // Fetches the template size based on the provided ISBannerSize
    private fun getBannerSize(context: Context, bannerSize: ISBannerSize): AppLovinAdSize? {
        // A null description returns null from the whole function. For example, CUSTOM with height
        // 50 gives BANNER, while CUSTOM with height 100 gives null and the load fails.
        return when (bannerSize.description ?: return null) {
            "BANNER" -> AppLovinAdSize.BANNER
            "LARGE" -> AppLovinAdSize.BANNER
            "SMART" -> {
                if (AdapterUtils.isLargeScreen(context)) {
                    AppLovinAdSize.LEADER
                } else {
                    AppLovinAdSize.BANNER
                }
            }
            "RECTANGLE" -> AppLovinAdSize.MREC
            "CUSTOM" -> {
                // The range is inclusive, so heights 40 and 60 both map to BANNER.
                if (bannerSize.height in 40..60) {
                    AppLovinAdSize.BANNER
                } else {
                    null
                }
            }
            else -> null
        }
    }

    private fun getBannerLayoutParams(context: Context, bannerSize: ISBannerSize): FrameLayout.LayoutParams {
        // This must mirror getBannerSize. For example, SMART on a large screen pairs LEADER with
        // 728x90 dp converted to pixels.
        val params = when (bannerSize.description) {
            "BANNER" -> {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 320),
                    AdapterUtils.dpToPixels(context, 50)
                )
            }
            "LARGE" -> {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 320),
                    AdapterUtils.dpToPixels(context, 50)
                )
            }
            "SMART" -> {
                if (AdapterUtils.isLargeScreen(context)) {
                    FrameLayout.LayoutParams(
                        AdapterUtils.dpToPixels(context, 728),
                        AdapterUtils.dpToPixels(context, 90)
                    )
                } else {
                    FrameLayout.LayoutParams(
                        AdapterUtils.dpToPixels(context, 320),
                        AdapterUtils.dpToPixels(context, 50)
                    )
                }
            }
            "RECTANGLE" -> {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 300),
                    AdapterUtils.dpToPixels(context, 250)
                )
            }
            "CUSTOM" -> {
                if (bannerSize.height in 40..60) {
                    FrameLayout.LayoutParams(
                        AdapterUtils.dpToPixels(context, 320),
                        AdapterUtils.dpToPixels(context, 50)
                    )
                } else {
                    // loadAd calls this only after getBannerSize returned a size, so the 0x0
                    // fallbacks are not reached from there.
                    FrameLayout.LayoutParams(0, 0)
                }
            }
            else -> FrameLayout.LayoutParams(0, 0)
        }

        // Centres the banner both horizontally and vertically within its parent FrameLayout.
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        return params
    }
}
