package app.io;

import androidx.appcompat.widget.a0_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class CachingSuppressionStrategy extends SuppressionStrategy {
	public final a0_2 cache = new a0_2(8);

	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
		if (suppressed == exception) {
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		}
		if (suppressed == null) {
			throw new NullPointerException("The suppressed exception cannot be null.");
		}
		a0_2 cache = this.cache;
		// Purge entries whose exceptions were collected, so dead keys do not pile up.
		while (true) {
			Reference ref = ((ReferenceQueue) cache.r).poll();
			if (ref == null) {
				break;
			}
			((ConcurrentHashMap) cache.q).remove(ref);
		}
		// This probe key has no queue. Keys match by the identity of the exception.
		Reference<Throwable> ref = new ThrowableRef(exception, null);
		List list = (List) ((ConcurrentHashMap) cache.q).get(ref);
		if (list == null) {
			List vector = new Vector(2);
			ThrowableRef previous = new ThrowableRef(exception, (ReferenceQueue) cache.r);
			// If another thread stored a list first, use that list so no exception is lost.
			list = (List) ((ConcurrentHashMap) cache.q).putIfAbsent(previous, vector);
			if (list == null) {
				list = vector;
			}
		}
		list.add(suppressed);
	}
}
