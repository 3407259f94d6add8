/*
 * Stand-in for Firebase's ComponentContainer (not served): get() gives the one instance of a type, setOf()
 * the set of all registered instances of a type.
 */
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
