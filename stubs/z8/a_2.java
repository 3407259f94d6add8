/* Stands in for Play Core's OnCompleteListener. */
package z8;

public interface a_2<T> {
    void a(j_2<T> task);
}
