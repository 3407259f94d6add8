/*
 * Stand-in for Firebase's component factory (not served): builds a component from the container.
 */
package f9;

public interface g_2 {
    Object a(e_2 container);
}
