/*
 * Casts to PurposeDetailFragment and calls its InjectionMetadata inject method with the unchanged
 * container, for storage in INJECTORS.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.PurposeDetailFragment
import io.didomi.sdk.DependencyContainer

internal object PurposeDetailFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectPurposeDetailFragment(target as PurposeDetailFragment, container)
    }
}
