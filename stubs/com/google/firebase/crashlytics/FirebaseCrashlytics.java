/* Stands in for Firebase Crashlytics: its core (a) holds the controller (f) that writes the reports. */
package com.google.firebase.crashlytics;

import crashreport.CrashController;

public final class FirebaseCrashlytics {
    public final Core a = new Core();

    public static final class Core {
        public final CrashController f = new CrashController();
    }
}
