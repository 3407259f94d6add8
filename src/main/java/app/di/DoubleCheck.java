/*
 * Caches the first value produced by a wrapped provider and returns that same value on every later
 * get, using double-checked locking on volatile fields. Only the first caller to find the cache
 * empty under the lock calls the delegate. The delegate is then dropped.
 */
package app.di;

public final class DoubleCheck<T> implements javax.inject.Provider<T> {

	/**
	 * Sentinel for "nothing cached yet", compared by identity, so a null from the delegate is
	 * still cached.
	 */
	public static final Object UNINITIALIZED = new Object();

	public volatile javax.inject.Provider<T> delegate;
	public volatile Object instance = UNINITIALIZED;

	public DoubleCheck(javax.inject.Provider<T> delegate) {
		this.delegate = delegate;
	}

	public static Object resolve(Object currentInstance, Object newInstance) {
		if (currentInstance == UNINITIALIZED || currentInstance == newInstance) {
			return newInstance;
		}
		throw new IllegalStateException(
				"Scoped provider was invoked recursively returning "
						+ "different results: "
						+ currentInstance
						+ " & "
						+ newInstance
						+ ". "
						+ "This is likely due to a circular dependency.");
	}

	@Override
	public T get() {
		Object instance = this.instance;
		// Fast path without locking. Once a value is stored, callers never enter the synchronized
		// block.
		if (instance == UNINITIALIZED) {
			synchronized (this) {
				// Re-read under the lock because another thread may have stored a value between
				// the first check and acquiring the lock.
				instance = this.instance;
				if (instance == UNINITIALIZED) {
					instance = delegate.get();
					// If delegate.get() reentered get on this thread and already stored a value,
					// the new result must be that same object, or resolve throws.
					resolve(this.instance, instance);
					this.instance = instance;
					// Cleared because it is never called again once instance is set.
					delegate = null;
				}
			}
		}
		return (T) instance;
	}
}
