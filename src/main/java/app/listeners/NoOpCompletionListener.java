package app.listeners;

import tasks.CompletionListener;
import tasks.TaskHandle;

public final class NoOpCompletionListener<ResultT> implements CompletionListener<Void> {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final NoOpCompletionListener instance = new NoOpCompletionListener<>();

    // The completed task is ignored.
    @Override
    public final void onComplete(TaskHandle task) {
    }
}
