/* Stands in for Play Billing's billing results: each a response code with its debug message. */
package d2;

public final class p_2 {
    public static final e_2 OK = of(0, "");
    public static final e_2 ITEM_NOT_OWNED = of(8, "Item is not owned by the user.");
    /** Acknowledging is not supported. */
    public static final e_2 b = of(-2, "Client does not support acknowledging purchases.");
    /** The SKU type is missing. */
    public static final e_2 f = of(5, "Invalid SKU type.");
    /** Extra buy-intent parameters are not supported. */
    public static final e_2 g = of(-2, "Client does not support extra params.");
    /** Offer tokens are not supported. */
    public static final e_2 h = of(-2, "Client does not support offer id token.");
    /** The purchase token is missing. */
    public static final e_2 i = of(5, "Invalid purchase token.");
    public static final e_2 j = of(6, "An internal error occurred.");
    public static final e_2 l = of(-1, "Service disconnected.");
    public static final e_2 m = of(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final e_2 n = of(-2, "Client does not support subscriptions.");
    /** Subscription updates are not supported. */
    public static final e_2 o = of(-2, "Client does not support subscription update.");
    /** Several SKUs in one flow are not supported. */
    public static final e_2 p = of(-2, "Client does not support multi-item purchases.");

    private p_2() {
    }

    private static e_2 of(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
