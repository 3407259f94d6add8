package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

public class ViewModelLazyTest {
    public static class Model extends ViewModel {
    }

    @Test
    public void suppliersRunOnceAndTheModelIsCached() {
        ViewModelStore store = new ViewModelStore();
        int[] calls = {0};
        c0_2<Model> lazy = new c0_2<>(Reflection.getOrCreateKotlinClass(Model.class),
                () -> { calls[0]++; return store; },
                () -> { calls[0]++; return new ViewModelProvider.NewInstanceFactory(); });
        assertFalse(lazy.isInitialized());
        Model model = lazy.getValue();
        assertSame(model, lazy.getValue());
        assertSame(model, new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(Model.class));
        assertTrue(lazy.isInitialized());
        assertEquals(2, calls[0]);
    }
}
