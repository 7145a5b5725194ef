/*
 * INJECTORS entry for TVVendorsFragment: it casts the untyped target and forwards it to
 * InjectionMetadata.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.TVVendorsFragment
import io.didomi.sdk.DependencyContainer

internal object TVVendorsFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectTVVendorsFragment(target as TVVendorsFragment, container)
    }
}
