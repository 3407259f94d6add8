/* Stands in for Firebase Crashlytics: its core holds the controller that writes the reports. */
package com.google.firebase.crashlytics;

import crashreport.CrashController;

public final class FirebaseCrashlytics {
    public final Core core = new Core();

    public static final class Core {
        public final CrashController controller = new CrashController();
    }
}
