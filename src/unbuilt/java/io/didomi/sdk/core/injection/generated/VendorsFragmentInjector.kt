/*
 * Forwards a target, cast to VendorsFragment, and the container to InjectionMetadata, for storage
 * in INJECTORS.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.VendorsFragment
import io.didomi.sdk.DependencyContainer

internal object VendorsFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectVendorsFragment(target as VendorsFragment, container)
    }
}
