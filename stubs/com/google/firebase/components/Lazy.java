/*
 * Stand-in for Firebase components' Lazy (not served): asks the wrapped provider once, on the first
 * get(), and hands out that value from then on.
 */
package com.google.firebase.components;

import javax.inject.Provider;

public final class Lazy<T> implements Provider<T> {
    private Provider<T> provider;
    private volatile T value;

    public Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
