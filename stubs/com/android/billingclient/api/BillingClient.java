/*
 * Stands in for Play Billing's BillingClient (the renamed a_2 of the first commit): the client the app
 * connects and asks whether it is ready. The one kind there is, b_2, talks to the stand-in Store.
 */
package com.android.billingclient.api;

public abstract class BillingClient {
    /** Whether the client is connected. */
    public abstract boolean a();

    /** Connects; the listener hears the result. */
    public abstract void b(d2.c_2 listener);
}
