/*
 * Stands in for Play Billing's purchases query (a task b_2 runs). The stand-in store sells nothing, so
 * the purchases owned, of any type, are none.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class c_2 implements Callable<Purchase.a_2> {
    public c_2(b_2 client, String type) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(d2.p_2.OK, new ArrayList<>());
    }
}
