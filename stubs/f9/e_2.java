/*
 * Stand-in for Firebase's component container (not served): a() gives the one instance of a type, b() the set
 * of all registered instances of a type.
 */
package f9;

import java.util.Set;

public interface e_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);
}
