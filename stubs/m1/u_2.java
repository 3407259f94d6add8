/*
 * Stands in for Play Core's TaskCompletionSource (the renamed m1.u_2, a merged class whose int argument
 * picks its role; 12, the only one the app uses, is the completion source): completes its task (r).
 */
package m1;

import z8.j_2;

public final class u_2 {
    public final j_2 r = new j_2();

    public u_2(int role) {
    }

    public void a(Object result) {
        r.a(result);
    }

    public void b(Exception failure) {
        r.b(failure);
    }
}
