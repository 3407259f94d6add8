package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.ui.MainActivity;

import java.util.concurrent.Executor;

import x6.r81;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the ReviewInfo request. When task.e() is true it opens the review screen and logs
 * "InAppReviewShown"; otherwise it logs only "InAppReviewError".
 */
public final class InAppReviewCallback<ResultT> implements z8.a_2<ReviewInfo> {

    public final MainActivity activity;
    public final r81 reviewManager;

    public InAppReviewCallback(MainActivity activity, r81 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(z8.j_2 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.e()) {
            Object object = task.d();
            Intrinsics.checkNotNullExpressionValue(object, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) object;
            r81 manager = this.reviewManager;
            MainActivity activity = this.activity;

            // Launch the review flow through the Play Core dialog wrapper.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            // These extra names are fixed strings that PlayCoreDialogWrapperActivity reads.
            // Renaming any of them breaks the hand-off to the review screen.
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            m1.u_2 resultHolder = new m1.u_2(12);
            x8.b_2 receiver = new x8.b_2((Handler) manager.s, resultHolder);
            intent.putExtra("result_receiver", receiver);
            activity.startActivity(intent);
            z8.j_2 reviewFlowTask = (z8.j_2) resultHolder.r;
            Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "manager.launchReviewFlow\u2026MainActivity, reviewInfo)");

            NoOpCompletionListener noop = NoOpCompletionListener.instance;
            Executor executor = z8.e_2.a;
            reviewFlowTask.b.a(new z8.f_2<>(executor, noop));
            reviewFlowTask.c();

            // This is logged as soon as the wrapper activity is started, not when the user
            // finishes or dismisses the review.
            FirebaseAnalytics.getInstance(this.activity).logEvent("InAppReviewShown", new Bundle());
        } else {
            FirebaseAnalytics.getInstance(this.activity).logEvent("InAppReviewError", new Bundle());
        }
    }
}
