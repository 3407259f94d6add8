/* Stands in for Crashlytics' worker task: a report task queued on the worker. */
package crashreport;

public final class WorkerTask implements Runnable {
    private final Runnable task;

    public WorkerTask(CrashWorker worker, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
