/*
 * Wraps the SDK's load and show paths for rewarded offers ads in a listener-based API. The static
 * load runs in the registry's load scope, tags the request with a fresh random object id and the
 * REWARDED_OFFERS type, and returns the loaded AdObject to the caller as a RewardedOffersAd paired
 * with a SafeCallbackInvoke. Any failure comes back through that same callback with a null ad.
 * Each instance watches its AdObject's state for expiry. show runs in the show scope, stores the
 * show configuration and resolved activity on the AdObject, and turns the SDK's show callbacks
 * into RewardedOffersShowListener calls.
 */
package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities
import gatewayprotocol.v1.ErrorOuterClass
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * A Rewarded Offers Ad.
 *
 */
@UnityAdsExperimental
public class RewardedOffersAd(
        internal val adObject: AdObject,
        internal val safeCallbackInvoke: SafeCallbackInvoke
) {
    public companion object {
        /**
         * Loads a Rewarded Offers Ad.
         *
         * @param configuration the Ad configuration
         * @param listener the listener that receives callbacks
         * for the loading of the Rewarded Offers Ad
         */
        @JvmStatic
        public fun load(
                configuration: LoadConfiguration,
                listener: LoadListener<RewardedOffersAd>
        ) {
            // The scope is looked up in the service registry by the "load_scope" name. load only
            // launches a coroutine here and reports every outcome through listener.
            val coroutineScope: CoroutineScope = ServiceProvider.getRegistry().resolveService(
                ServiceKey("load_scope", CoroutineScope::class)
            )
            coroutineScope.launch {
                try {
                    // Only the placement and extras come from the caller. The token, load id and
                    // tokens fields stay null, and the ad type is fixed to REWARDED_OFFERS.
                    val loadConfigInternal = LoadConfigurationInternal(
                        placementId = configuration.placementId,
                        tkn = null,
                        loadId = null,
                        tokens = null,
                        rawExtras = configuration.extras.toMap(),
                        adType = LoadAdType.REWARDED_OFFERS
                    )
                    val loadOptions: UnityAdsLoadOptions =
                        UnityAdsLoadOptions().also {
                            // A new random UUID is made per call, so two loads of the same
                            // placement carry different object ids.
                            it.setObjectId(UUID.randomUUID().toString())
                            it.loadConfiguration = loadConfigInternal
                        }

                    UnityAdsImplementation.getInstance()
                        .load(
                            configuration.placementId, loadOptions,
                            object : InternalLoadListener {
                                override fun onAdLoaded(adObject: AdObject) {
                                    // This invoker is resolved once per loaded ad and later wraps
                                    // the expiry callback in init.
                                    val safeCallbackInvoke: SafeCallbackInvoke =
                                        ServiceProvider.getRegistry().resolveService(
                                            ServiceKey(instanceClass = SafeCallbackInvoke::class)
                                        )
                                    // Success is signalled by a non-null ad with a null error.
                                    // onAdLoadFail uses the reverse pairing on the same method.
                                    listener.onAdLoaded(
                                        RewardedOffersAd(adObject, safeCallbackInvoke),
                                        null
                                    )
                                }

                                override fun onAdLoadFail(error: UnityAdsError) {
                                    listener.onAdLoaded(null, error)
                                }
                            },
                        )
                } catch (throwable: Throwable) {
                    // Anything thrown while building the options or starting the load lands here.
                    // It is reported through wrapCustomerListener with the INIT_UNKNOWN public
                    // code and the throwable's message appended, which becomes the text "null" if
                    // the message is null.
                    Utilities.wrapCustomerListener {
                        listener.onAdLoaded(
                            null,
                            UnityAdsError(
                                ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN
                                    .number,
                                "Unity Ads SDK load failed due to unexpected error: " +
                                    (throwable.message)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Listener that will be invoked when the Rewarded Offers Ad has expired
     */
    public var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    init {
        // If the AdObject has no player, or the player has no scope, nothing is launched and
        // onAdExpired never fires for this instance.
        adObject.adPlayer?.scope?.launch {
            // take(1) ends collection after the first EXPIRED state, so the listener is called at
            // most once. onAdExpired is read only at that moment, so a listener assigned after
            // construction still receives the event.
            adObject.state.filter { it == AdObjectState.EXPIRED}
                .take(1)
                .collect {
                    safeCallbackInvoke {
                        onAdExpired?.onAdExpired(this@RewardedOffersAd)
                    }
                }
        }
    }

    /**
     * Shows the loaded Rewarded Offers Ad
     *
     * @param context the context that the ad should be shown in
     * @param configuration the options for showing the Rewarded Offers Ad
     * @param listener the listener that will receive callbacks for the show events
     */
    public fun show(
            context: Context?,
            configuration: ShowConfiguration? = null,
            listener: RewardedOffersShowListener? = null
    ) {
        // show resolves its own "show_scope" scope, separate from the load scope. The method
        // itself only launches a coroutine and returns.
        val coroutineScope: CoroutineScope = ServiceProvider.getRegistry().resolveService(
            ServiceKey("show_scope", CoroutineScope::class)
        )
        coroutineScope.launch {
            // When no configuration is given, the custom data is null and the extras are an empty
            // map.
            val showConfigurationInternal = ShowConfigurationInternal(
                customData = configuration?.customRewardString,
                showConfigExtras = configuration?.extras ?: mapOf(),
            )
            val showOptions =
                UnityAdsShowOptions().also {
                    // Unlike in load, the object id here comes from the AdObject's opportunityId,
                    // so it refers to the ad that was already loaded.
                    it.setObjectId(adObject.opportunityId.toUUID().toString())
                    it.showConfiguration = showConfigurationInternal
                }
            // Both fields are set before the SDK show call and become null when configuration is
            // null.
            adObject.showConfiguration = configuration
            adObject.playerServerId = configuration?.customRewardString
            val currentActivityDataSource: CurrentActivityDataSource =
                ServiceProvider.getRegistry().resolveService(
                    ServiceKey(instanceClass = CurrentActivityDataSource::class)
                )
            val sendDiagnosticEvent: SendDiagnosticEvent =
                ServiceProvider.getRegistry().resolveService(
                    ServiceKey(instanceClass = SendDiagnosticEvent::class)
                )
            val sessionRepository: SessionRepository =
                ServiceProvider.getRegistry().resolveService(
                    ServiceKey(instanceClass = SessionRepository::class)
                )
            // The current activity is read once and passed to both commitExtras and
            // resolveEffectiveActivity, so both see the same value.
            val currentActivity = currentActivityDataSource.getCurrentActivity()
            commitExtras(context, currentActivity, configuration)

            val effectiveContext = resolveEffectiveActivity(
                passedContext = context,
                currentActivity = currentActivity,
                adObject = adObject,
                sendDiagnosticEvent = sendDiagnosticEvent,
                sessionRepository = sessionRepository,
            )
            // The activity is held through a WeakReference. A null effective context leaves the
            // AdObject's activity null.
            adObject.activity = effectiveContext?.let { WeakReference(effectiveContext) }

            // A new UnityAdsSDK is created for each show, and the placement comes from the
            // AdObject rather than from the caller.
            val unityAdsSdk = UnityAdsSDK()
            val placementId = adObject.placementId
            unityAdsSdk.show(
                placementId,
                showOptions,
                object : Listeners {
                    override fun onClick(placementId: String) {
                        listener?.onClicked(this@RewardedOffersAd)
                    }

                    override fun onComplete(
                        placementId: String,
                        state: UnityAds.UnityAdsShowCompletionState
                    ) {
                        // Each of the two completion states maps to the ShowFinishState of the
                        // same name.
                        val finishState =
                            when (state) {
                                UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                                UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                            }
                        listener?.onCompleted(this@RewardedOffersAd, finishState)
                    }

                    override fun onError(
                        placementId: String,
                        error: UnityAds.UnityAdsShowError,
                        message: String
                    ) {
                        // TIMEOUT, EXPIRED and ALREADY_SHOWING each get their own public code, and
                        // every other show error falls to PUBLIC_ERROR_CODE_SHOW_INTERNAL.
                        val publicErrorCode =
                            when (error) {
                                UnityAds.UnityAdsShowError.TIMEOUT -> ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                                UnityAds.UnityAdsShowError.EXPIRED ->
                                    ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                                UnityAds.UnityAdsShowError.ALREADY_SHOWING ->
                                    ErrorOuterClass.PublicErrorCode
                                        .PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                                else ->
                                    ErrorOuterClass.PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                            }
                        // The SDK's message argument is not forwarded. The error text comes from
                        // getShowErrorMsg for the mapped code.
                        listener?.onFailed(
                            this@RewardedOffersAd,
                            UnityAdsError(publicErrorCode.number, getShowErrorMsg(publicErrorCode)),
                        )
                    }

                    // Left-application and reward events produce no listener call from this
                    // object.
                    override fun onLeftApplication(placementId: String) {}

                    override fun onRewarded(placementId: String) {}

                    override fun onStart(placementId: String) {
                        listener?.onStarted(this@RewardedOffersAd)
                    }
                },
            )
        }
    }
}
