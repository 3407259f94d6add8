/*
 * Checks that updating a coroutine context sets each thread-local element's value on the current
 * thread. Restoring with the returned state must bring back the earlier values. A context without
 * such elements returns the NO_THREAD_ELEMENTS marker instead.
 */
package app.threadcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class ThreadContextTest {
    /**
     * These initial values are what restore must bring back after each update.
     */
    private final ThreadLocal<String> first = ThreadLocal.withInitial(() -> "old1");
    private final ThreadLocal<String> second = ThreadLocal.withInitial(() -> "old2");

    @Test
    public void contextWithoutElementsGivesTheZeroMarker() {
        CoroutineContext context = new CoroutineName("none");
        Object state = ThreadContextKt.updateThreadContext(context, null);
        assertSame(ThreadContextKt.getNO_THREAD_ELEMENTS(), state);
        ThreadContextKt.restoreThreadContext(context, state);
    }

    @Test
    public void oneElementIsSetAndRestored() {
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "new1");
        Object state = ThreadContextKt.updateThreadContext(context, null);
        assertEquals("new1", first.get());
        ThreadContextKt.restoreThreadContext(context, state);
        assertEquals("old1", first.get());
    }

    @Test
    public void severalElementsAreSetAndRestoredInOrder() {
        CoroutineContext context = ThreadContextElementKt.asContextElement(first, "new1")
                .plus(ThreadContextElementKt.asContextElement(second, "new2"))
                .plus(new CoroutineName("other"));
        Object state = ThreadContextKt.updateThreadContext(context, null);
        // Concatenating both values checks the two ThreadLocals in one assertion.
        assertEquals("new1" + "new2", first.get() + second.get());
        ThreadContextKt.restoreThreadContext(context, state);
        assertEquals("old1" + "old2", first.get() + second.get());
    }
}
