/*
 * Casts the target to TVPreferencesDialogActivity and delegates to InjectionMetadata, so INJECTORS
 * can hold this activity's injection as a plain function.
 */
package io.didomi.sdk.core.injection.generated

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.DependencyContainer

internal object TVPreferencesDialogActivityInjector : Function2<Any, DependencyContainer, Unit> {
    override fun invoke(target: Any, container: DependencyContainer) {
        InjectionMetadata.injectTVPreferencesDialogActivity(target as TVPreferencesDialogActivity,
            container)
    }
}
