/* Stands in for Crashlytics' background worker: one thread that runs the report tasks in order. */
package crashreport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Crashlytics");
        thread.setDaemon(true);
        return thread;
    });

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
