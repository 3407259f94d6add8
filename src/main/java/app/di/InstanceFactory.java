/*
 * Provider that returns the object given at construction on every get.
 */
package app.di;

public final class InstanceFactory<T> implements javax.inject.Provider {

	public final T instance;

	public InstanceFactory(T instance) {
		this.instance = instance;
	}

	@Override
	public T get() {
		return instance;
	}
}
