/*
 * Receives native ad load outcomes: a failure with its error, a loaded banner, custom or native
 * ad, and the end of loading.
 */
package ads.nativead;

import ads.common.BannerAd;
import ads.mediation.AdError;

public interface NativeAdLoadListener {
    void onAdFailedToLoad(AdError adError);

    void onAdLoadingCompleted();

    void onBannerAdLoaded(BannerAd banner);

    void onCustomNativeAdLoaded(CustomNativeAd customNativeAd);

    void onNativeAdLoaded(NativeAd nativeAd);
}
