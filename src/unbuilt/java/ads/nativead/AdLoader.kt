/*
 * Starts native ad loads either from a FullNativeAdConfig or from a raw response string. Both
 * paths read shared objects from zz0.a() and build a chain of wrapped objects from fields of its c
 * component. Each path then resolves the final loader at once with get() and hands it, with the
 * listener, to a BiddingSuspendBlock passed to scope.a. Only the config path checks its input
 * first and can fail straight away through the listener.
 */
package ads.nativead

import dramerex.az2
import dramerex.cb2
import dramerex.cm1
import dramerex.do0
import dramerex.e63
import dramerex.ec
import dramerex.fz
import dramerex.i01
import dramerex.j4_2
import dramerex.j53
import dramerex.kz
import dramerex.md0
import dramerex.pd1
import dramerex.px2
import dramerex.rk
import dramerex.tz2
import dramerex.vf0
import dramerex.vh1
import dramerex.wf
import dramerex.y0
import dramerex.zz0
import ads.init.BiddingSuspendBlock
import ads.mediation.AdError
import ads.mediation.ErrorCode
import com.ironsource.adapters.admob.nativead.AdMobNativeAdListener

/**
 * Facilitates the loading of [NativeAd] by communicating with the Mobile Ads SDK. Cannot be
 * instantiated.
 */
internal object AdLoader {

    fun loadAd(adRequest: FullNativeAdConfig, adLoadCallback: AdMobNativeAdListener) {
        // The same format id 1 feeds both the validation call and the formatIdProvider given to
        // cb2, so changing one without the other makes them disagree.
        val adFormatId = 1
        // Only an i01 result counts as a failure; every other result falls through to building the
        // loader.
        when (val error = y0.f(adRequest.clickUrls, adRequest.assets, adRequest.adChoices, adFormatId)) {
            is i01 -> {
                adLoadCallback.onAdFailedToLoad(
                    AdError(
                        ErrorCode.INVALID_REQUEST,
                        y0.j(error),
                        null,
                    ),
                )
                return
            }
        }

        // zz0.a() is read twice and cast to vf0 each time; any other type throws
        // ClassCastException instead of being reported through the listener.
        val scope = (zz0.a() as vf0).q3.get() as cm1
        val component = (zz0.a() as vf0).c
        val requestProvider = vh1.a(adRequest)
        val emptyProvider = wf.a
        val stateProvider = do0(e63(emptyProvider as j4_2, emptyProvider as j4_2, emptyProvider as ec, 3))
        val workerProvider = do0(kz(component.w0, 4))
        val formatProvider = vh1.a(j53.NATIVE)
        val flagProvider = vh1.a(false)
        val optionsProvider = md0(vh1.a(adRequest))
        // Unlike loadAdFromResponse, this pd1 receives optionsProvider and a fresh vh1.a(false) in
        // its third and fifth slots.
        val assetProvider = do0(
            pd1(
                component.P0,
                formatProvider,
                optionsProvider,
                workerProvider,
                vh1.a(false),
                component.h,
                component.t,
                emptyProvider,
            ),
        )
        val formatIdProvider = vh1.a(adFormatId)
        val handlerProvider = do0(fz(component.u, do0(rk.e), 5))
        // get() is called right away, so the loader exists before scope.a runs; the cast to px2
        // throws if the result has another type.
        val loader = do0(
            cb2(
                component.c4,
                component.u,
                requestProvider,
                stateProvider,
                component.t,
                component.G,
                workerProvider,
                formatProvider,
                component.d,
                flagProvider,
                assetProvider,
                component.B0,
                formatIdProvider,
                handlerProvider,
                component.e0,
            ),
        ).get() as px2
        // The final argument is 1 here and 2 in loadAdFromResponse.
        scope.a(BiddingSuspendBlock(loader, adLoadCallback, null, 1))
    }

    /**
     * Takes the response string as given, with none of the checks in loadAd, and builds the same
     * objects, except that az2 replaces cb2 and assetProvider gets emptyProvider and flagProvider
     * in place of the options.
     */
    fun loadAdFromResponse(adResponse: String, adLoadCallback: AdMobNativeAdListener) {
        val scope = (zz0.a() as vf0).q3.get() as cm1
        val component = (zz0.a() as vf0).c
        val responseProvider = vh1.a(adResponse)
        val emptyProvider = wf.a
        val stateProvider = do0(e63(emptyProvider as j4_2, emptyProvider as j4_2, emptyProvider as ec, 3))
        val workerProvider = do0(kz(component.w0, 4))
        val formatProvider = vh1.a(j53.NATIVE)
        val flagProvider = vh1.a(false)
        val assetProvider = do0(
            pd1(
                component.P0,
                formatProvider,
                emptyProvider,
                workerProvider,
                flagProvider,
                component.h,
                component.t,
                emptyProvider,
            ),
        )
        val handlerProvider = do0(fz(component.u, do0(rk.e), 5))
        val loader = do0(
            az2(
                component.m4,
                component.i4,
                component.V1,
                responseProvider,
                component.c4,
                component.u,
                stateProvider,
                component.t,
                component.G,
                workerProvider,
                formatProvider,
                component.d,
                assetProvider,
                component.I,
                component.r1,
                handlerProvider,
                component.e0,
                6,
            ),
        ).get() as tz2
        scope.a(BiddingSuspendBlock(loader, adLoadCallback, null, 2))
    }
}
