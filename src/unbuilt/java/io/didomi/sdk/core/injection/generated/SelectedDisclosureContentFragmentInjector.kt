/*
 * Casts the target to SelectedDisclosureContentFragment and forwards it with the container to its
 * InjectionMetadata inject method, for the INJECTORS map.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.SelectedDisclosureContentFragment
import io.didomi.sdk.DependencyContainer

internal object SelectedDisclosureContentFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectSelectedDisclosureContentFragment(target as SelectedDisclosureContentFragment, container)
    }
}
