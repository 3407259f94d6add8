/*
 * Stands in for Play Core's review service: the app's package (b), the log (c), and the connection to the
 * Play Store's review service (a). There is no Play Store here, so a is null and a review request fails.
 */
package x8;

import android.content.Context;

import f6.y_2;

public final class g_2 {
    public static final y_2 c = new y_2("ReviewService");
    public final Connection a;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
        a = null;
    }

    /** A connection to the Play Store's review service, which runs the requests given to it. */
    public interface Connection {
        void a(e_2 request);
    }
}
