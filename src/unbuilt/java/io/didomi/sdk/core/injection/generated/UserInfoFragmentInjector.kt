/*
 * Casts an untyped target to UserInfoFragment and delegates to InjectionMetadata, for lookup
 * through the INJECTORS map.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.UserInfoFragment
import io.didomi.sdk.DependencyContainer

internal object UserInfoFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectUserInfoFragment(target as UserInfoFragment, container)
    }
}
