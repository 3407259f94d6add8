/*
 * Receives the outcome of a Play Core ReviewInfo request made from MainActivity. On success it
 * builds the review launch by hand: PlayCoreDialogWrapperActivity is pointed at the info's
 * confirmation intent and given a result receiver tied to a TaskCompletionSource. It then attaches
 * a no-op main-thread listener to that source's task. Both branches report to Firebase Analytics.
 * The success event goes out right after the wrapper is started, not when the user finishes.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.MainActivity;

import java.util.concurrent.Executor;

import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.review.internal.ReviewResultReceiver;
import com.google.android.play.core.tasks.CompletionListenerEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the ReviewInfo request. When task.isSuccessful() is true it opens the review screen and logs
 * "InAppReviewShown"; otherwise it logs only "InAppReviewError".
 */
public final class InAppReviewCallback<ResultT> implements OnCompleteListener<ReviewInfo> {

    public final MainActivity activity;
    public final ReviewManager reviewManager;

    public InAppReviewCallback(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful is true, and the cast assumes the task
            // carries a ReviewInfo.
            Object object = task.getResult();
            Intrinsics.checkNotNullExpressionValue(object, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) object;
            ReviewManager manager = this.reviewManager;
            MainActivity activity = this.activity;

            // Launch the review flow through the Play Core dialog wrapper.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent());
            // The decor view's system UI visibility is read at launch time, so the activity's
            // window must exist when this runs.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource resultHolder = new TaskCompletionSource();
            // The receiver gets the manager's mainHandler and resultHolder, and resultHolder's
            // task is read below as reviewFlowTask.
            ReviewResultReceiver receiver = new ReviewResultReceiver(manager.mainHandler, resultHolder);
            intent.putExtra("result_receiver", receiver);
            activity.startActivity(intent);
            Task reviewFlowTask = resultHolder.task;
            Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "manager.launchReviewFlow\u2026MainActivity, reviewInfo)");

            NoOpCompletionListener noop = NoOpCompletionListener.instance;
            Executor executor = TaskExecutors.MAIN_THREAD;
            // The entry is added straight to the task's listener list before flushIfComplete is
            // called, so the entry is already present when the flush runs.
            reviewFlowTask.listeners.add(new CompletionListenerEntry<>(executor, noop));
            reviewFlowTask.flushIfComplete();

            // Because this follows startActivity directly, the event records that the flow was
            // launched, not that a review was submitted.
            FirebaseAnalytics.getInstance(this.activity).logEvent("InAppReviewShown", new Bundle());
        } else {
            FirebaseAnalytics.getInstance(this.activity).logEvent("InAppReviewError", new Bundle());
        }
    }
}
