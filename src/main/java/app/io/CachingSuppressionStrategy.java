/*
 * Records suppressed throwables for each main throwable in a map keyed by weak identity
 * references. Entries vanish once the main throwable is garbage collected.
 */
package app.io;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

public final class CachingSuppressionStrategy extends SuppressionStrategy {
	public final WeakThrowableMap cache = new WeakThrowableMap(8);

	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
		if (suppressed == exception) {
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		}
		if (suppressed == null) {
			throw new NullPointerException("The suppressed exception cannot be null.");
		}
		WeakThrowableMap cache = this.cache;
		// Purges entries whose main throwable has been collected, using the references the
		// collector enqueued.
		while (true) {
			Reference<? extends Throwable> ref = cache.referenceQueue.poll();
			if (ref == null) {
				break;
			}
			cache.map.remove(ref);
		}
		// Temporary lookup key with no queue. It matches a stored key by identity hash and
		// referent.
		Reference<Throwable> ref = new ThrowableRef(exception, null);
		List<Throwable> list = cache.map.get(ref);
		if (list == null) {
			List<Throwable> vector = new Vector<>(2);
			ThrowableRef previous = new ThrowableRef(exception, cache.referenceQueue);
			// If another list was stored for this throwable meanwhile, putIfAbsent returns it and
			// the suppressed throwable goes into that list instead.
			list = cache.map.putIfAbsent(previous, vector);
			if (list == null) {
				list = vector;
			}
		}
		list.add(suppressed);
	}
}
