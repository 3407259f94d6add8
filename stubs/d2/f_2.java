/* Stands in for Play Billing's PurchasesUpdatedListener. */
package d2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface f_2 {
    void i(e_2 result, List<Purchase> purchases);
}
