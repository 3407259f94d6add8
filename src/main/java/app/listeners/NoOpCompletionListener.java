/*
 * OnCompleteListener for Play Core tasks that does nothing when the task completes.
 */
package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpCompletionListener<ResultT> implements OnCompleteListener<Void> {
    /**
     * Keeps no state, so one shared instance serves every caller.
     */
    public static final NoOpCompletionListener instance = new NoOpCompletionListener<>();

    // The completed task is ignored.
    @Override
    public final void onComplete(Task task) {
    }
}
