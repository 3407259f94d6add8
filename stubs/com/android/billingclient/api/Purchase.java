/*
 * Stands in for Play Billing's Purchase and its query result (a_2). The stand-in store sells nothing,
 * so no purchase is ever made; the class is what a query result would hold.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The purchase token. */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** The result of a purchases query: its billing result and the purchases owned. */
    public static final class a_2 {
        public final List<Purchase> a;
        public final d2.e_2 b;

        public a_2(d2.e_2 result, List<Purchase> purchases) {
            b = result;
            a = purchases;
        }
    }
}
