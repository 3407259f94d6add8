/* Stands in for Play Core's completion listener entry: the listener, heard on its executor. */
package com.google.android.play.core.tasks;


import java.util.concurrent.Executor;

public final class CompletionListenerEntry<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public CompletionListenerEntry(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
