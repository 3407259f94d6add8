/*
 * Stands in for Play Core's request for a review, run on the connection to the review service. The
 * stand-in reaches no review service, so the request fails.
 */
package com.google.android.play.core.review.internal;

import com.google.android.play.core.review.ReviewException;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewRequest implements Runnable {
    private final TaskCompletionSource source;

    public ReviewRequest(ReviewService service, TaskCompletionSource source, TaskCompletionSource completion) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new ReviewException());
    }
}
