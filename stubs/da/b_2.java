/*
 * Stand-in for Firebase components' provider interface (not served): one get() handing out a value.
 */
package da;

public interface b_2<T> {
    T get();
}
