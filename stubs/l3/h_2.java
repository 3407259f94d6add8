/*
 * Stand-in for the renamed listener interface that l3.g_2 takes: h is its one call.
 */
package l3;

public interface h_2 {
    void h();
}
