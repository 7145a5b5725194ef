/*
 * Casts to TVPurposesFragment, then runs its InjectionMetadata inject method with the given
 * container, for use through INJECTORS.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.TVPurposesFragment
import io.didomi.sdk.DependencyContainer

internal object TVPurposesFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectTVPurposesFragment(target as TVPurposesFragment, container)
    }
}
