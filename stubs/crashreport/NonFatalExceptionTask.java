/* Stands in for Crashlytics' task that records a non-fatal exception with its time and thread. */
package crashreport;

public final class NonFatalExceptionTask implements Runnable {
    private final CrashController controller;
    private final long timeMillis;
    private final Throwable error;
    private final Thread thread;

    public NonFatalExceptionTask(CrashController controller, long timeMillis, Throwable error, Thread thread) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatal(timeMillis, error, thread);
    }
}
