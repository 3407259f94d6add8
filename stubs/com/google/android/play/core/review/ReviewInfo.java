/*
 * Stands in for Play Core's ReviewInfo: the intent that opens the review dialog. The stand-in review
 * service gives none, since it cannot be reached.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmation;

    ReviewInfo(PendingIntent confirmation) {
        this.confirmation = confirmation;
    }

    public PendingIntent confirmationIntent() {
        return confirmation;
    }
}
