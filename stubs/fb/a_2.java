/*
 * Stand-in for the provider interface (javax.inject-style, one get()) that the dependency-injection helpers in
 * app/di implement under the renamed name fb.a_2.
 */
package fb;

public interface a_2<T> {
    T get();
}
