/*
 * Relays interstitial load and show callbacks to the mediation InterstitialAdListener and keeps
 * the owning AdMobInterstitialAdapter in step. The adapter is held only weakly, so every adapter
 * call is skipped once it has been collected. On load, the ad and availability true are stored on
 * it before success is reported, and a load failure clears availability first. Dismissal maps to
 * onAdClosed, impression to onAdOpened.
 */
package com.ironsource.adapters.admob.interstitial

import com.ironsource.adapters.admob.AdMobAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.logger.IronLog

import ads.mediation.h
import ads.mediation.l_2
import ads.mediation.s_2
import ads.mediation.v_2

import j2.a
import j2.b_2

import java.lang.ref.WeakReference

import n0.d

class AdMobInterstitialListener(private val listener: InterstitialAdListener,
                                private val adapter: WeakReference<AdMobInterstitialAdapter>) : h, b_2 {
    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(error: s_2) {
        IronLog.ADAPTER_CALLBACK.verbose(
            "failed to show - ${error.c} (${error.b})"
        )

        // Every show failure reports the fixed code 1000, with the error's c and b fields as the
        // message.
        listener.onAdShowFailed(
            1000,
            "${error.c} (${error.b})"
        )
    }

    override fun onAdImpression() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdLoaded(ad: a) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // get() is called twice, so the adapter may be collected between the calls and only the
        // first step take effect.
        adapter.get()?.setInterstitialAd(ad)
        adapter.get()?.setInterstitialAdAvailability(true)

        val creativeId = (ad as d).getResponseInfo().d()

        // A null or empty creativeId reports success without extras; otherwise one "creativeId"
        // entry is passed.
        if (creativeId != null && creativeId.isNotEmpty()) {
            IronLog.ADAPTER_CALLBACK.verbose("creativeId = $creativeId")
            val extrasData = mapOf("creativeId" to creativeId)
            listener.onAdLoadSuccess(extrasData)
        } else {
            listener.onAdLoadSuccess()
        }
    }

    override fun onAppEvent(name: String, data: String?) {}

    override fun onAdPaid(value: l_2) {}

    override fun onAdFailedToLoad(adError: v_2) {
        IronLog.ADAPTER_CALLBACK.verbose(
            "failed to load, error code = ${adError.s()}, message = ${adError.t()}"
        )

        // Availability is cleared before the listener hears of the failure.
        adapter.get()?.setInterstitialAdAvailability(false)
        listener.onAdLoadFailed(
            AdMobAdapter.getLoadErrorType(adError.s()),
            adError.s().ordinal,
            "${adError.t()} (${adError.s()})"
        )
    }

    /**
     * The showed callback is ignored; opening is reported from onAdImpression instead.
     */
    override fun onAdShowedFullScreenContent() {}
}
