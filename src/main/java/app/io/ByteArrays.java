/*
 * Joins byte chunks taken from the head of a queue into one array of a requested size.
 */
package app.io;

import java.util.Queue;

public final class ByteArrays {
	public static final int INITIAL_OFFSET = 0;

	static {
		new StaticInitializer();
	}

	public static byte[] drainChunks(Queue<byte[]> queue, int size) {
		byte[] result = new byte[size];
		for (int remaining = size; remaining > 0; ) {
			// Throws NoSuchElementException if the queue runs out before size bytes are filled.
			byte[] chunk = queue.remove();
			// The last chunk may be cut short, for example with size 5 and chunks of 3 and 4
			// bytes, 3 then 2 are copied. The unused rest is dropped.
			int count = Math.min(remaining, chunk.length);
			System.arraycopy(chunk, INITIAL_OFFSET, result, size - remaining, count);
			remaining -= count;
		}
		return result;
	}
}
