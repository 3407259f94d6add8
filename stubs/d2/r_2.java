/* Stands in for Play Billing's product entry of a SKU details query: the SKU (a). */
package d2;

public final class r_2 {
    public final String a;

    public r_2(String sku) {
        a = sku;
    }
}
