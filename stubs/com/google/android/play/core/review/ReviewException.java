/* Stands in for Play Core's ReviewException: the review service could not be reached. */
package com.google.android.play.core.review;

public final class ReviewException extends RuntimeException {
    public ReviewException() {
        super("Review service unavailable: the Play Store is not installed");
    }
}
