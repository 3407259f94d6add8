/*
 * Stand-in for Firebase components' lazy provider (not served): asks the wrapped provider once, on the first
 * get(), and hands out that value from then on.
 */
package f9;

import da.b_2;

public final class s_2<T> implements b_2<T> {
    private b_2<T> provider;
    private volatile T value;

    public s_2(b_2<T> provider) {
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
