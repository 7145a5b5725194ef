/*
 * Relays banner load results and ad events to the mediation BannerAdListener, logging each relayed
 * callback. A load success registers this object as the ad's event callback, so later impression,
 * click and full-screen callbacks come back here. The adView given at construction, not the loaded
 * object, is what gets handed on. App events, paid values and show failures are ignored.
 */
package com.ironsource.adapters.admob.banner

import android.view.Gravity
import android.widget.FrameLayout

import c2.b_2
import c2.c
import c2.d

import com.ironsource.adapters.admob.AdMobAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.logger.IronLog

import ads.mediation.h
import ads.mediation.l_2
import ads.mediation.s_2
import ads.mediation.v_2

class AdMobBannerListener(private val listener: BannerAdListener,
                          private val adView: b_2) : h, d {
    override fun onAdDismissedFullScreenContent() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdScreenDismissed()
    }

    /**
     * An impression is reported to the listener as the ad being opened.
     */
    override fun onAdImpression() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdShowedFullScreenContent() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdScreenPresented()
    }


    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAppEvent(name: String, data: String?) {}

    override fun onAdPaid(value: l_2) {}

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: s_2) {}

    override fun onAdLoaded(ad: c) {
        IronLog.ADAPTER_CALLBACK.verbose()

        // Registers this object for the loaded ad's later events, which the forwarding methods
        // above then serve.
        ad.setAdEventCallback(this)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The banner keeps its own size and is centred on both axes inside its FrameLayout parent.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The cast throws ClassCastException if the loaded ad is not an n0.d.
        val creativeId = (ad as n0.d).getResponseInfo().d()

        // A null or empty creativeId uses the overload without extras; otherwise the extras map
        // holds the single key "creativeId".
        if (creativeId != null && creativeId.isNotEmpty()) {
            IronLog.ADAPTER_CALLBACK.verbose("creativeId = $creativeId")
            val extrasData = mapOf("creativeId" to creativeId)
            listener.onAdLoadSuccess(adView, layoutParams, extrasData)
        } else {
            listener.onAdLoadSuccess(adView, layoutParams)
        }
    }

    /**
     * One value from adError.s() feeds three places: the error type chosen by AdMobAdapter, its
     * ordinal as the numeric code, and the parenthesised suffix after the message from t().
     */
    override fun onAdFailedToLoad(adError: v_2) {
        IronLog.ADAPTER_CALLBACK.verbose(
            "failed to load, error code = ${adError.s()}, message = ${adError.t()}"
        )
        listener.onAdLoadFailed(
            AdMobAdapter.getLoadErrorType(adError.s()),
            adError.s().ordinal,
            "${adError.t()} (${adError.s()})"
        )
    }
}
