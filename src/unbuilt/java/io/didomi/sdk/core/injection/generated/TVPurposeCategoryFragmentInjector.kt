/*
 * Adapts injectTVPurposeCategoryFragment to the untyped function type used by INJECTORS; a target
 * of another class fails the cast.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.TVPurposeCategoryFragment
import io.didomi.sdk.DependencyContainer

internal object TVPurposeCategoryFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectTVPurposeCategoryFragment(target as TVPurposeCategoryFragment, container)
    }
}
