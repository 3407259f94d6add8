/*
 * Stands in for Play Billing's buy-intent task (the call with extra parameters), run by the client b_2
 * against the stand-in store: the flow may start for a product the store offers.
 */
package d2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class y_2 implements Callable<Bundle> {
    private final com.android.billingclient.api.b_2 client;
    private final SkuDetails sku;
    private final String type;

    public y_2(com.android.billingclient.api.b_2 client, int apiVersion, SkuDetails sku, String type, d_2 params,
            Bundle extraParams) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.store.buyIntent(sku.b(), type);
    }
}
