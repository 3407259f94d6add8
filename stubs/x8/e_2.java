/*
 * Stands in for Play Core's request for a review, run on the connection to the review service. The
 * stand-in reaches no review service, so the request fails.
 */
package x8;

import m1.u_2;

public final class e_2 implements Runnable {
    private final u_2 source;

    public e_2(g_2 service, u_2 source, u_2 completion) {
        this.source = source;
    }

    @Override
    public void run() {
        source.b(new d_2());
    }
}
