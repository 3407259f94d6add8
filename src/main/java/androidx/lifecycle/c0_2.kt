package androidx.lifecycle

import kotlin.reflect.KClass

class c0_2<VM : ViewModel>(
    val b: KClass<VM>,
    val c: () -> ViewModelStore,
    val d: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    var a: VM? = null

    override val value: VM
        get() {
            var cached: VM? = a
            // The store and factory suppliers run only on first access; every later read returns
            // the cached model.
            if (cached == null) {
                val factory: ViewModelProvider.Factory = d()
                val store: ViewModelStore = c()
                cached = ViewModelProvider(store, factory).get(b.java)
                a = cached
            }
            return cached
        }

    override fun isInitialized() = a != null
}
