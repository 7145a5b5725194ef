/*
 * Casts an untyped target to JsonLayoutActivity and delegates to InjectionMetadata, letting the
 * injector map treat activities like fragments.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.DependencyContainer
import io.didomi.sdk.ui.activity.JsonLayoutActivity

internal object JsonLayoutActivityInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectJsonLayoutActivity(target as JsonLayoutActivity, container)
    }
}
