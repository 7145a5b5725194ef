/*
 * Builds ViewModels from a fixed list of class-keyed initializers, and only through the create
 * overload that receives CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    val initializers = initializers

    /**
     * The overload without extras always throws, so callers must pass extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: ViewModel? = null

        // No early exit: if several initializers match the class, the last one's result wins; no
        // match leaves null and throws below.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }

        return viewModel as? T
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
