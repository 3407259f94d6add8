/*
 * Stands in for FirebaseApp: the default app and its components (componentRuntime), of which the stand-in has one,
 * Crashlytics.
 */
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Components componentRuntime = new Components(Map.of(FirebaseCrashlytics.class, new FirebaseCrashlytics()));

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** Checks the app is not deleted; the stand-in's default app never is. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> components;

        Components(Map<Class<?>, Object> components) {
            this.components = components;
        }

        /** The component of the type, or null when the app has none. */
        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
