/* Stands in for Play Billing's BillingClientStateListener: setup finished (a), service disconnected (b). */
package d2;

public interface c_2 {
    void a(e_2 result);

    void b();
}
