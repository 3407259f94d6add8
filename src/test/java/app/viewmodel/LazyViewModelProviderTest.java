/*
 * Checks that the lazy provider calls its store and factory suppliers only on first access and
 * keeps the model it built.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

public class LazyViewModelProviderTest {
    public static class Model extends ViewModel {
    }

    @Test
    public void suppliersRunOnceAndTheModelIsCached() {
        ViewModelStore store = new ViewModelStore();
        // A one-element array serves as a counter the lambdas may change, since captured locals
        // must be effectively final.
        int[] calls = {0};
        LazyViewModelProvider<Model> lazy = new LazyViewModelProvider<>(Reflection.getOrCreateKotlinClass(Model.class),
                () -> { calls[0]++; return store; },
                () -> { calls[0]++; return new ViewModelProvider.NewInstanceFactory(); });
        assertFalse(lazy.isInitialized());
        Model model = lazy.getValue();
        assertSame(model, lazy.getValue());
        // A fresh provider over the same store yields the same instance, so the lazy value was
        // registered in that store.
        assertSame(model, new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(Model.class));
        assertTrue(lazy.isInitialized());
        // Two calls mean each supplier ran exactly once across both getValue calls.
        assertEquals(2, calls[0]);
    }
}
