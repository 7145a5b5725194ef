/*
 * Casts the target to Didomi and runs InjectionMetadata.injectDidomi, the largest injection, with
 * the given container.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.Didomi
import io.didomi.sdk.DependencyContainer

internal object DidomiInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectDidomi(target as Didomi, container)
    }
}
