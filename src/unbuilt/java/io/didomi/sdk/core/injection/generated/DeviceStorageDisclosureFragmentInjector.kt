/*
 * Lets INJECTORS hold DeviceStorageDisclosureFragment injection as a plain function: the target is
 * cast, then handed to InjectionMetadata with the same container.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.DeviceStorageDisclosureFragment
import io.didomi.sdk.DependencyContainer

internal object DeviceStorageDisclosureFragmentInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectDeviceStorageDisclosureFragment(target as DeviceStorageDisclosureFragment, container)
    }
}
