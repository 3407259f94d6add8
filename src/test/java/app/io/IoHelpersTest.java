/*
 * Tests three helpers: LimitedInputStream's byte budget, ByteArrays.drainChunks across a queue of
 * arrays, and CachingSuppressionStrategy's record of suppressed exceptions. The stream tests read
 * the remaining field and the strategy test reads its cache map directly, so they depend on those
 * internals.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

public class IoHelpersTest {
    /**
     * Wraps a zero-filled source of the given size, so only its length matters.
     */
    private static LimitedInputStream limited(int size) {
        return new LimitedInputStream(new ByteArrayInputStream(new byte[size]));
    }

    @Test
    public void limitedInputStreamStopsAfter1048577Bytes() throws IOException {
        // The source is 100 bytes longer than the budget. In 4096-byte reads, 256 full reads make
        // 1048576 bytes, so the 257th read returns a single byte and the total is exactly 1048577.
        LimitedInputStream in = limited(1048577 + 100);
        byte[] buffer = new byte[4096];
        long total = 0;
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) {
            total += n;
        }
        assertEquals(1048577, total);
        // Once the budget is spent, read and available report nothing left even though the source
        // still holds 100 bytes.
        assertEquals(-1, in.read());
        assertEquals(0, in.available());
    }

    @Test
    public void limitedInputStreamResetRestoresTheBudgetAndSkipCountsOnlySkippedBytes() throws IOException {
        LimitedInputStream in = limited(10);
        assertThrows(IOException.class, in::reset);
        in.mark(100);
        in.read(new byte[4], 0, 4);
        // Reading 4 bytes lowers remaining from 1048577 to 1048573, and reset restores the value
        // held at mark.
        assertEquals(1048573, in.remaining);
        in.reset();
        assertEquals(1048577, in.remaining);
        // skip(50) on a 10-byte source returns 10 and charges only those 10 bytes: 1048577 - 10 =
        // 1048567.
        assertEquals(10, in.skip(50));
        assertEquals(1048567, in.remaining);
    }

    @Test
    public void drainChunksCopiesAcrossChunksAndFailsWhenTheQueueEmpties() {
        Queue<byte[]> queue = new ArrayDeque<>(Arrays.asList(new byte[] {1, 2}, new byte[] {3, 4, 5}));
        // Four bytes take all of the first chunk and two of the second, giving {1,2} then {3,4},
        // while an empty queue cannot supply even one byte.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteArrays.drainChunks(queue, 4));
        assertThrows(NoSuchElementException.class, () -> ByteArrays.drainChunks(new ArrayDeque<>(), 1));
    }

    @Test
    public void cachingStrategyRecordsSuppressedPerExceptionByIdentity() {
        CachingSuppressionStrategy strategy = new CachingSuppressionStrategy();
        Exception primary = new Exception("same");
        Exception suppressed = new Exception();
        strategy.addSuppressed(primary, suppressed);
        ConcurrentHashMap<Reference<Throwable>, List<Throwable>> map = strategy.cache.map;
        // Lookups go through ThrowableRef by the exception's identity, so a different exception
        // with the same message finds nothing.
        assertEquals(Arrays.asList(suppressed), map.get(new ThrowableRef(primary, null)));
        assertEquals(null, map.get(new ThrowableRef(new Exception("same"), null)));
        // Suppressing an exception into itself is refused with the exception as the cause, and a
        // null suppressed exception throws NullPointerException.
        IllegalArgumentException self =
                assertThrows(IllegalArgumentException.class, () -> strategy.addSuppressed(primary, primary));
        assertSame(primary, self.getCause());
        assertThrows(NullPointerException.class, () -> strategy.addSuppressed(primary, null));
    }
}
