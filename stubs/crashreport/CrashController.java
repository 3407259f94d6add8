/* Stands in for Crashlytics' controller: writes each non-fatal report to the log, on its worker. */
package crashreport;

import android.util.Log;

public final class CrashController {
    public final CrashWorker worker = new CrashWorker();

    void writeNonFatal(long timeMillis, Throwable error, Thread thread) {
        Log.w("FirebaseCrashlytics", "non-fatal exception at " + timeMillis + " on thread " + thread.getName(), error);
    }
}
