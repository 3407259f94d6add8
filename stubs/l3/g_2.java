/*
 * Stand-in for a renamed library interface (not served) that UserJsonConverter also implements:
 * a and b each take an l3.h_2 listener. Nothing in the app calls through it.
 */
package l3;

public interface g_2 {
    void a(h_2 listener);

    void b(h_2 listener);
}
