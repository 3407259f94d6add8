/* Stands in for Play Billing's BillingResult: the response code (a) and debug message (b). */
package d2;

public final class e_2 {
    public int a;
    public String b = "";
}
