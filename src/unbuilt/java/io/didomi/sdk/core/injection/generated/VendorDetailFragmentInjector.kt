/*
 * Wraps VendorDetailFragment injection as a two-argument function. Any target of another class
 * throws ClassCastException at the cast.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.DependencyContainer
import io.didomi.sdk.VendorDetailFragment

internal object VendorDetailFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectVendorDetailFragment(target as VendorDetailFragment, container)
    }
}
