/*
 * Fills the dependencies of SDK objects from a DependencyContainer, one inject method per class.
 * The small injector objects in this package each cast an untyped target to one concrete class and
 * forward to the matching inject method here, and INJECTORS pairs every such class with its
 * injector, so a caller holding only an object and its Class can find and run the right one. Each
 * inject method asks the container for every dependency by class and casts the result. The
 * container must therefore be able to supply each requested type when the call happens. The map is
 * the only state held here.
 */
package io.didomi.sdk.core.injection.generated

import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import dispatch.Dispatcher

import io.didomi.sdk.Didomi
import io.didomi.sdk.IabStorageRepository
import io.didomi.sdk.MultiUserSyncManager
import io.didomi.sdk.PurposeVendorsFragment
import io.didomi.sdk.MobileUiHelper
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.ConsentNoticeBottomFragment
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.TokenRepository
import io.didomi.sdk.WebViewUIFragment
import io.didomi.sdk.core.annotation.IoDispatcher
import io.didomi.sdk.core.annotation.MainDispatcher
import io.didomi.sdk.DeviceStorageDisclosureFragment
import io.didomi.sdk.PurposeCategoryFragment
import io.didomi.sdk.ConsentNoticePopupFragment
import io.didomi.sdk.PurposesFragment
import io.didomi.sdk.SdkStorageDisclosureFragment
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.AdditionalDataProcessingDetailFragment
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.UiProvider
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.PurposeDetailFragment
import io.didomi.sdk.UiStateRepository
import io.didomi.sdk.PurposesTranslationsRepository
import io.didomi.sdk.TVPurposesFragment
import io.didomi.sdk.SelectedDisclosureContentFragment
import io.didomi.sdk.VendorsFragment
import io.didomi.sdk.GcmRepository
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.UserChoicesInfoProvider
import io.didomi.sdk.notice.ctv.TVConsentNoticeFragment
import io.didomi.sdk.TVVendorsFragment
import io.didomi.sdk.UserInfoFragment
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.DcsRepository
import io.didomi.sdk.HttpRequestHelper
import io.didomi.sdk.TVPurposeCategoryFragment
import io.didomi.sdk.JavaScriptEngine
import io.didomi.sdk.MetricsApiEventsRepository
import io.didomi.sdk.UserRepository
import io.didomi.sdk.DependencyContainer
import io.didomi.sdk.RemoteFilesHelper
import io.didomi.sdk.ui.activity.JsonLayoutActivity
import io.didomi.sdk.UserStatusRepository
import io.didomi.sdk.ResourcesHelper
import io.didomi.sdk.SyncManager
import io.didomi.sdk.ConfigurationRepository
import io.didomi.sdk.UserStorageRepository
import io.didomi.sdk.ConnectivityHelper
import io.didomi.sdk.VendorDetailFragment

@StabilityInferred(parameters = 0)
internal object InjectionMetadata {
    @JvmField
    val INJECTORS: MutableMap<Class<*>, (Any, DependencyContainer) -> Unit> = mutableMapOf(
        Pair(Didomi::class.java, DidomiInjector),
        Pair(TVConsentNoticeFragment::class.java, TVConsentNoticeFragmentInjector),
        Pair(ConsentNoticeBottomFragment::class.java, ConsentNoticeBottomFragmentInjector),
        Pair(ConsentNoticePopupFragment::class.java, ConsentNoticePopupFragmentInjector),
        Pair(TVPreferencesDialogActivity::class.java, TVPreferencesDialogActivityInjector),
        Pair(TVPurposeCategoryFragment::class.java, TVPurposeCategoryFragmentInjector),
        Pair(TVPurposesFragment::class.java, TVPurposesFragmentInjector),
        Pair(AdditionalDataProcessingDetailFragment::class.java, AdditionalDataProcessingDetailFragmentInjector),
        Pair(PurposeCategoryFragment::class.java, PurposeCategoryFragmentInjector),
        Pair(PurposeDetailFragment::class.java, PurposeDetailFragmentInjector),
        Pair(PurposeVendorsFragment::class.java, PurposeVendorsFragmentInjector),
        Pair(PurposesFragment::class.java, PurposesFragmentInjector),
        Pair(SdkStorageDisclosureFragment::class.java, SdkStorageDisclosureFragmentInjector),
        Pair(JsonLayoutActivity::class.java, JsonLayoutActivityInjector),
        Pair(UserInfoFragment::class.java, UserInfoFragmentInjector),
        Pair(TVVendorsFragment::class.java, TVVendorsFragmentInjector),
        Pair(DeviceStorageDisclosureFragment::class.java, DeviceStorageDisclosureFragmentInjector),
        Pair(SelectedDisclosureContentFragment::class.java, SelectedDisclosureContentFragmentInjector),
        Pair(VendorDetailFragment::class.java, VendorDetailFragmentInjector),
        Pair(VendorsFragment::class.java, VendorsFragmentInjector),
        Pair(WebViewUIFragment::class.java, WebViewUIFragmentInjector)
    )

    /**
     * Injects dependencies for target of type Didomi.
     */
    fun injectDidomi(target: Didomi, container: DependencyContainer) {
        // Sets 29 Didomi properties in sequence, each from its own container lookup. A lookup
        // whose result is null or of another type fails its non-null cast and throws. Properties
        // assigned before the failing line stay set and later ones stay unassigned, so a failure
        // partway leaves Didomi partly injected. When adding a dependency, a line is needed here,
        // and the container must be able to supply that type.
        target.apiEventsRepository = container.get(ApiEventsRepository::class.java) as ApiEventsRepository
        target.metricsApiEventsRepository = container.get(MetricsApiEventsRepository::class.java) as MetricsApiEventsRepository
        target.configurationRepository = container.get(ConfigurationRepository::class.java) as ConfigurationRepository
        target.purposesTranslationsRepository = container.get(PurposesTranslationsRepository::class.java) as PurposesTranslationsRepository
        target.connectivityHelper = container.get(ConnectivityHelper::class.java) as ConnectivityHelper
        target.consentRepository = container.get(ConsentRepository::class.java) as ConsentRepository
        target.contextHelper = container.get(ContextHelper::class.java) as ContextHelper
        target.gcmRepository = container.get(GcmRepository::class.java) as GcmRepository
        target.httpRequestHelper = container.get(HttpRequestHelper::class.java) as HttpRequestHelper
        target.languagesHelper = container.get(LanguagesHelper::class.java) as LanguagesHelper
        target.remoteFilesHelper = container.get(RemoteFilesHelper::class.java) as RemoteFilesHelper
        target.resourcesHelper = container.get(ResourcesHelper::class.java) as ResourcesHelper
        // SharedPreferences is an Android framework type, but it is resolved through the same
        // container by class like the SDK types.
        target.sharedPreferences = container.get(SharedPreferences::class.java) as SharedPreferences
        target.syncManager = container.get(SyncManager::class.java) as SyncManager
        target.multiUserSyncManager = container.get(MultiUserSyncManager::class.java) as MultiUserSyncManager
        target.iabStorageRepository = container.get(IabStorageRepository::class.java) as IabStorageRepository
        target.uiStateRepository = container.get(UiStateRepository::class.java) as UiStateRepository
        target.uiProvider = container.get(UiProvider::class.java) as UiProvider
        target.userChoicesInfoProvider = container.get(UserChoicesInfoProvider::class.java) as UserChoicesInfoProvider
        target.userStatusRepository = container.get(UserStatusRepository::class.java) as UserStatusRepository
        target.userRepository = container.get(UserRepository::class.java) as UserRepository
        target.userStorageRepository = container.get(UserStorageRepository::class.java) as UserStorageRepository
        target.vendorRepository = container.get(VendorRepository::class.java) as VendorRepository
        target.navigationManager = container.get(NavigationManager::class.java) as NavigationManager
        target.dcsRepository = container.get(DcsRepository::class.java) as DcsRepository
        target.tokenRepository = container.get(TokenRepository::class.java) as TokenRepository
        target.javaScriptEngine = container.get(JavaScriptEngine::class.java) as JavaScriptEngine
        // Both dispatchers share the Dispatcher type, so a plain get by class could not tell them
        // apart. The qualifier annotation class passed to getQualified selects the IO one here and
        // the main one on the next line.
        target.ioDispatcher = container.getQualified(Dispatcher::class.java, IoDispatcher::class.java) as Dispatcher
        target.mainDispatcher = container.getQualified(Dispatcher::class.java, MainDispatcher::class.java) as Dispatcher
    }

    /**
     * Injects dependencies for target of type TVConsentNoticeFragment.
     */
    fun injectTVConsentNoticeFragment(target: TVConsentNoticeFragment, container: DependencyContainer) {
        // Uses setter calls rather than property assignment. The TV notice gets only the UI
        // provider and navigation manager. Unlike the mobile notices, it gets no MobileUiHelper.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
        target.setNavigationManager(container.get(NavigationManager::class.java) as NavigationManager)
    }

    /**
     * Injects dependencies for target of type ConsentNoticeBottomFragment.
     */
    fun injectConsentNoticeBottomFragment(target: ConsentNoticeBottomFragment, container: DependencyContainer) {
        // The bottom notice needs the same two objects as the TV notice plus MobileUiHelper. Each
        // lookup is its own container call, made in this order.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
        target.setNavigationManager(container.get(NavigationManager::class.java) as NavigationManager)
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type ConsentNoticePopupFragment.
     */
    fun injectConsentNoticePopupFragment(target: ConsentNoticePopupFragment, container: DependencyContainer) {
        // Asks for the same three types as the bottom notice, with the last two lookups in the
        // opposite order.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setNavigationManager(container.get(NavigationManager::class.java) as NavigationManager)
    }

    /**
     * Injects dependencies for target of type TVPurposeCategoryFragment.
     */
    fun injectTVPurposeCategoryFragment(target: TVPurposeCategoryFragment, container: DependencyContainer) {
        // Only UiProvider is looked up here. A missing or mistyped entry throws before anything is
        // set.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type TVPurposesFragment.
     */
    fun injectTVPurposesFragment(target: TVPurposesFragment, container: DependencyContainer) {
        // Like the TV purpose category screen, this target receives just UiProvider.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type TVPreferencesDialogActivity.
     */
    fun injectTVPreferencesDialogActivity(target: TVPreferencesDialogActivity, container: DependencyContainer) {
        // An activity target, injected through setters the same way as the fragments, with the
        // same two dependencies as the TV consent notice.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
        target.setNavigationManager(container.get(NavigationManager::class.java) as NavigationManager)
    }

    /**
     * Injects dependencies for target of type TVVendorsFragment.
     */
    fun injectTVVendorsFragment(target: TVVendorsFragment, container: DependencyContainer) {
        // The TV vendors screen needs UiProvider alone, matching the other TV list fragments.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type WebViewUIFragment.
     */
    fun injectWebViewUIFragment(target: WebViewUIFragment, container: DependencyContainer) {
        // Gets UiProvider then MobileUiHelper. No navigation manager is set for this target.
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type DeviceStorageDisclosureFragment.
     */
    fun injectDeviceStorageDisclosureFragment(target: DeviceStorageDisclosureFragment, container: DependencyContainer) {
        // Looks up MobileUiHelper before UiProvider. If the first lookup throws, UiProvider is
        // never set.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type PurposesFragment.
     */
    fun injectPurposesFragment(target: PurposesFragment, container: DependencyContainer) {
        // This mobile purposes screen gets MobileUiHelper and NavigationManager but no UiProvider.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setNavigationManager(container.get(NavigationManager::class.java) as NavigationManager)
    }

    /**
     * Injects dependencies for target of type AdditionalDataProcessingDetailFragment.
     */
    fun injectAdditionalDataProcessingDetailFragment(
        target: AdditionalDataProcessingDetailFragment,
        container: DependencyContainer
    ) {
        // Receives MobileUiHelper first, then UiProvider, in the same pattern as the storage
        // disclosure fragments.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type SelectedDisclosureContentFragment.
     */
    fun injectSelectedDisclosureContentFragment(target: SelectedDisclosureContentFragment, container: DependencyContainer) {
        // MobileUiHelper is the only dependency this fragment gets from the container.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type PurposeCategoryFragment.
     */
    fun injectPurposeCategoryFragment(target: PurposeCategoryFragment, container: DependencyContainer) {
        // Injects MobileUiHelper only. The TV counterpart receives UiProvider instead.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type SdkStorageDisclosureFragment.
     */
    fun injectSdkStorageDisclosureFragment(target: SdkStorageDisclosureFragment, container: DependencyContainer) {
        // Same pair and order as the device storage disclosure fragment: MobileUiHelper, then
        // UiProvider.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type VendorDetailFragment.
     */
    fun injectVendorDetailFragment(target: VendorDetailFragment, container: DependencyContainer) {
        // Vendor detail needs MobileUiHelper and UiProvider, looked up in that order.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type PurposeDetailFragment.
     */
    fun injectPurposeDetailFragment(target: PurposeDetailFragment, container: DependencyContainer) {
        // Purpose detail receives MobileUiHelper alone, with no UiProvider.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type VendorsFragment.
     */
    fun injectVendorsFragment(target: VendorsFragment, container: DependencyContainer) {
        // Matches the purpose vendors method: MobileUiHelper, then UiProvider.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type PurposeVendorsFragment.
     */
    fun injectPurposeVendorsFragment(target: PurposeVendorsFragment, container: DependencyContainer) {
        // Sets MobileUiHelper and then UiProvider, each from a separate container lookup.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }

    /**
     * Injects dependencies for target of type UserInfoFragment.
     */
    fun injectUserInfoFragment(target: UserInfoFragment, container: DependencyContainer) {
        // User info gets only MobileUiHelper from the container.
        target.setMobileUiHelper(container.get(MobileUiHelper::class.java) as MobileUiHelper)
    }

    /**
     * Injects dependencies for target of type JsonLayoutActivity.
     */
    fun injectJsonLayoutActivity(target: JsonLayoutActivity, container: DependencyContainer) {
        // Besides UiProvider, this activity is the only target here, apart from Didomi, that
        // receives ConfigurationRepository and LanguagesHelper. All three come through setters, in
        // this order.
        target.setConfigurationRepository(container.get(ConfigurationRepository::class.java) as ConfigurationRepository)
        target.setLanguagesHelper(container.get(LanguagesHelper::class.java) as LanguagesHelper)
        target.setUiProvider(container.get(UiProvider::class.java) as UiProvider)
    }
}
