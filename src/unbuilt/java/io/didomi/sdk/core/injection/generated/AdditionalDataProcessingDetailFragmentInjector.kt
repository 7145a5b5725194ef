/*
 * Wraps the AdditionalDataProcessingDetailFragment inject method as an untyped function for
 * InjectionMetadata.INJECTORS; any other target type fails the cast with ClassCastException.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.AdditionalDataProcessingDetailFragment
import io.didomi.sdk.DependencyContainer

internal object AdditionalDataProcessingDetailFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectAdditionalDataProcessingDetailFragment(target as AdditionalDataProcessingDetailFragment, container)
    }
}
