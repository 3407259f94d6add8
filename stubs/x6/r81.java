/*
 * Stands in for Play Core's review manager (the renamed x6.r81): the review service it asks (r_3) and the
 * main-thread handler the review flow's result comes back on (s).
 */
package x6;

import android.os.Handler;
import android.os.Looper;

import x8.g_2;

public final class r81 {
    public final g_2 r_3;
    public final Handler s = new Handler(Looper.getMainLooper());

    public r81(g_2 service) {
        r_3 = service;
    }
}
