/*
 * Stands in for Play Billing's SkuDetails: a product's details as the store gives them, in JSON.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** The details as the store sent them. */
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** The formatted price. */
    public String a() {
        return b.optString("price");
    }

    /** The product id. */
    public String b() {
        return b.optString("productId");
    }

    /** The product type ("subs" or "inapp"). */
    public String c() {
        return b.optString("type");
    }

    /** The package the product belongs to, when it names one. */
    public String d() {
        return b.optString("packageName");
    }
}
