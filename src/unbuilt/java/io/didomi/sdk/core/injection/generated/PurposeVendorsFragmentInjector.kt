/*
 * Stored in INJECTORS under PurposeVendorsFragment; it casts the target and forwards both
 * arguments to InjectionMetadata.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.PurposeVendorsFragment
import io.didomi.sdk.DependencyContainer

internal object PurposeVendorsFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectPurposeVendorsFragment(target as PurposeVendorsFragment, container)
    }
}
