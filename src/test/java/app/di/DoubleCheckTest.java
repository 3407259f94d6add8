/*
 * Tests DoubleCheck as a memoizing provider: the delegate runs once, and later gets return the
 * first result. A delegate that calls get on the same check while it runs, then returns a
 * different object, makes get throw IllegalStateException.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DoubleCheckTest {
    @Test
    public void getAsksTheDelegateOnce() {
        int[] calls = {0};
        DoubleCheck<Object> check = new DoubleCheck<>(() -> {
            calls[0]++;
            return new Object();
        });
        assertSame(check.get(), check.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void recursiveGetWithADifferentResultThrows() {
        int[] calls = {0};
        DoubleCheck<Object>[] check = new DoubleCheck[1];
        check[0] = new DoubleCheck<>(() -> {
            if (calls[0]++ == 0) {
                check[0].get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, check[0]::get);
    }
}
