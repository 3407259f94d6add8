/*
 * Stands in for Play Billing's SKU details query (a task the client b_2 runs): the stand-in store's
 * details of the asked SKUs go to the listener on the main thread.
 */
package d2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class j_2 implements Callable<Void> {
    private final com.android.billingclient.api.b_2 client;
    private final String type;
    private final List<r_2> skus;
    private final g_2 listener;

    public j_2(com.android.billingclient.api.b_2 client, String type, List<r_2> skus, g_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<String> productIds = new ArrayList<>();
        for (r_2 sku : skus) {
            productIds.add(sku.a);
        }
        List<SkuDetails> details = client.store.details(type, productIds);
        client.store.main.post(() -> listener.a(p_2.OK, details));
        return null;
    }
}
