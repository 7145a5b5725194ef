/*
 * Function form of injectPurposeCategoryFragment for the INJECTORS map. A wrongly typed target
 * fails at the cast.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.PurposeCategoryFragment
import io.didomi.sdk.DependencyContainer

internal object PurposeCategoryFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectPurposeCategoryFragment(target as PurposeCategoryFragment, container)
    }
}
