/*
 * Casts the target to WebViewUIFragment and runs its InjectionMetadata inject method, so INJECTORS
 * can store it untyped.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.WebViewUIFragment
import io.didomi.sdk.DependencyContainer

internal object WebViewUIFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectWebViewUIFragment(target as WebViewUIFragment, container)
    }
}
