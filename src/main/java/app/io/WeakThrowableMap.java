package app.io;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The map CachingSuppressionStrategy keeps: map holds the suppressed exceptions by their exception's weak
 * key (ThrowableRef), and referenceQueue receives the keys whose exceptions were collected.
 */
public final class WeakThrowableMap {
	public final ConcurrentHashMap<Reference<Throwable>, List<Throwable>> map;
	public final ReferenceQueue<Throwable> referenceQueue;

	public WeakThrowableMap(int capacity) {
		this.map = new ConcurrentHashMap<>(capacity);
		this.referenceQueue = new ReferenceQueue<>();
	}
}
