/*
 * Stands in for the Play Store's billing service behind Play Billing: it offers the products listed in
 * products.json (beside this class on the class path), with their prices, and sells none of them.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** Where the store's answers reach the app, as Play Billing's do. */
    public final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, JSONObject> products = new LinkedHashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("products.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject product = list.getJSONObject(i);
                products.put(product.getString("productId"), product);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("products.json", e);
        }
    }

    /** The details of the asked products that the store offers with that type, in the order asked. */
    public List<SkuDetails> details(String type, List<String> productIds) throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            JSONObject product = products.get(productId);
            if (product != null && type.equals(product.getString("type"))) {
                details.add(new SkuDetails(product.toString()));
            }
        }
        return details;
    }

    /** The answer to a buy request: the flow may start for an offered product, else the item is unavailable. */
    public Bundle buyIntent(String productId, String type) {
        JSONObject product = products.get(productId);
        Bundle answer = new Bundle();
        if (product != null && type.equals(product.optString("type"))) {
            answer.putInt("RESPONSE_CODE", 0);
        } else {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "Item is not available: " + productId);
        }
        return answer;
    }
}
