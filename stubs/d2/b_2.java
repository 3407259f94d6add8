/* Stands in for Play Billing's AcknowledgePurchaseResponseListener. */
package d2;

public interface b_2 {
    void a(e_2 result);
}
