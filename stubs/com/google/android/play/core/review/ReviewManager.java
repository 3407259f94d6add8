/*
 * Stands in for Play Core's ReviewManager (as its implementation): the review service it asks (service)
 * and the main-thread handler the review flow's result comes back on (mainHandler).
 */
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.internal.ReviewService;

public final class ReviewManager {
    public final ReviewService service;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewService service) {
        this.service = service;
    }
}
