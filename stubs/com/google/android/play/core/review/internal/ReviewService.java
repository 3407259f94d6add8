/*
 * Stands in for Play Core's review service: the app's package (packageName), the log (logger), and the
 * connection to the Play Store's review service (connection). There is no Play Store here, so connection
 * is null and a review request fails.
 */
package com.google.android.play.core.review.internal;

import android.content.Context;


public final class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public final Connection connection;
    public final String packageName;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        connection = null;
    }

    /** A connection to the Play Store's review service, which runs the requests given to it. */
    public interface Connection {
        void run(ReviewRequest request);
    }
}
