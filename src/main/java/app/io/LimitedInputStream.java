/*
 * Wraps a stream so that at most 1048577 bytes can be read or skipped through it. Once that count
 * is used up it reports end of stream. mark and reset save and restore the count along with the
 * wrapped stream's position.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

	public long markPosition = -1;
	public long remaining;

	public LimitedInputStream(InputStream input) {
		super(input);
		// Throws NullPointerException for a null stream, which the superclass constructor would
		// accept.
		input.getClass();
		this.remaining = 1048577;
	}

	@Override
	public final int available() throws IOException {
		// The cast cannot overflow because the minimum is at most in.available(), an int.
		return (int) Math.min(in.available(), remaining);
	}

	@Override
	public final synchronized void mark(int readLimit) {
		in.mark(readLimit);
		// Saves the remaining count so reset can restore it.
		markPosition = remaining;
	}

	@Override
	public final int read() throws IOException {
		if (remaining == 0) {
			return -1;
		} else {
			int result = in.read();
			if (result != -1) {
				--remaining;
			}
			return result;
		}
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		if (remaining == 0) {
			return -1;
		}
		// Caps the request at the bytes left, for example remaining 10 and len 100 asks the
		// wrapped stream for 10.
		len = (int) Math.min(len, remaining);
		int result = in.read(b, off, len);
		if (result != -1) {
			remaining -= result;
		}
		return result;
	}

	@Override
	public final synchronized void reset() throws IOException {
		if (!in.markSupported()) {
			throw new IOException("Mark not supported");
		}
		// -1 means mark was never called.
		if (markPosition == -1) {
			throw new IOException("Mark not set");
		}
		in.reset();
		remaining = markPosition;
	}

	@Override
	public final long skip(long amount) throws IOException {
		amount = Math.min(amount, remaining);
		amount = in.skip(amount);
		// Subtracts the count the wrapped stream actually skipped, which may be less than
		// requested.
		remaining -= amount;
		return amount;
	}
}
