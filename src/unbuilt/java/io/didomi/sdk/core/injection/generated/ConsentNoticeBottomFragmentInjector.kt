/*
 * Casts an untyped target to ConsentNoticeBottomFragment and forwards it to InjectionMetadata, so
 * the INJECTORS map can store it as a plain function.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.ConsentNoticeBottomFragment
import io.didomi.sdk.DependencyContainer

internal object ConsentNoticeBottomFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectConsentNoticeBottomFragment(target as ConsentNoticeBottomFragment, container)
    }
}
