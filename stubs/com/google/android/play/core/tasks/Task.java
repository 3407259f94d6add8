/*
 * Stands in for Play Core's Task: completes once, with a result (setResult) or a failure (setException);
 * its listeners hear it once it is complete (flushIfComplete).
 */
package com.google.android.play.core.tasks;


public final class Task<T> {
    public final Listeners<T> listeners = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception failure;

    public void setResult(T value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception error) {
        synchronized (this) {
            complete = true;
            failure = error;
        }
        flushIfComplete();
    }

    /** Hands the task to its waiting listeners if it is complete. */
    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        listeners.run(this);
    }

    /** The result; a failed task throws its failure. */
    public synchronized T getResult() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    /** The listeners waiting for the task. */
    public static final class Listeners<T> {
        private final java.util.ArrayDeque<CompletionListenerEntry<T>> waiting = new java.util.ArrayDeque<>();

        public synchronized void add(CompletionListenerEntry<T> listener) {
            waiting.add(listener);
        }

        void run(Task<T> task) {
            CompletionListenerEntry<T> listener;
            while ((listener = poll()) != null) {
                listener.deliver(task);
            }
        }

        private synchronized CompletionListenerEntry<T> poll() {
            return waiting.poll();
        }
    }
}
