/* Stands in for Play Billing's SkuDetailsResponseListener. */
package d2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface g_2 {
    void a(e_2 result, List<SkuDetails> details);
}
