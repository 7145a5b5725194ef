/*
 * Makes SdkStorageDisclosureFragment injection callable as a plain two-argument function. Passing
 * another class throws ClassCastException at the cast.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.SdkStorageDisclosureFragment
import io.didomi.sdk.DependencyContainer

internal object SdkStorageDisclosureFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectSdkStorageDisclosureFragment(target as SdkStorageDisclosureFragment, container)
    }
}
