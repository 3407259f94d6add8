/*
 * A Lazy that gets a view model from a ViewModelProvider on first read and caches it. Later reads
 * and isInitialized use only the cached field.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class LazyViewModelProvider<VM : ViewModel>(
    val viewModelClass: KClass<VM>,
    val storeProducer: () -> ViewModelStore,
    val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    var cached: VM? = null

    override val value: VM
        get() {
            var viewModel: VM? = cached
            // The store and factory suppliers run only on first access; every later read returns
            // the cached model.
            if (viewModel == null) {
                val factory: ViewModelProvider.Factory = factoryProducer()
                val store: ViewModelStore = storeProducer()
                // The model is kept in the store, so a provider over the same store returns the
                // same instance.
                viewModel = ViewModelProvider(store, factory).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    /**
     * True only once value has been read.
     */
    override fun isInitialized() = cached != null
}
