/*
 * Stands in for Play Core's Task: completes once, with a result (a) or a failure (b); its listeners (b)
 * hear it once it is complete (c).
 */
package z8;

public final class j_2<T> {
    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception failure;

    public void a(T value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        c();
    }

    public void b(Exception error) {
        synchronized (this) {
            complete = true;
            failure = error;
        }
        c();
    }

    /** Hands the task to its waiting listeners if it is complete. */
    public void c() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.run(this);
    }

    /** The result; a failed task throws its failure. */
    public synchronized T d() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean e() {
        return complete && failure == null;
    }

    /** The listeners waiting for the task. */
    public static final class Listeners<T> {
        private final java.util.ArrayDeque<f_2<T>> waiting = new java.util.ArrayDeque<>();

        public synchronized void a(f_2<T> listener) {
            waiting.add(listener);
        }

        void run(j_2<T> task) {
            f_2<T> listener;
            while ((listener = poll()) != null) {
                listener.a(task);
            }
        }

        private synchronized f_2<T> poll() {
            return waiting.poll();
        }
    }
}
