/*
 * Untyped entry point for PurposesFragment injection. It casts the target and delegates to
 * InjectionMetadata.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.PurposesFragment
import io.didomi.sdk.DependencyContainer

internal object PurposesFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectPurposesFragment(target as PurposesFragment, container)
    }
}
