/*
 * Stands in for Play Billing's BillingClientImpl, with the renamed members the app reaches into. It
 * connects to the stand-in Store (there is no Play Store here), which gives SKU details with prices and
 * sells nothing: no purchase is ever owned, and a launched billing flow ends without one.
 */
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class b_2 extends BillingClient {
    /** The library version a buy intent names (null: the default). */
    public final String b;
    /** Holds the receiver of the billing flow's purchase updates, which hands them to the app's listener. */
    public final Updates d;
    public final Context e;
    /**
     * What the connected store supports: subscriptions (h), subscription updates (i), extra buy-intent
     * parameters (k), acknowledgements (l), offer tokens (n), SKU package names (o), several SKUs in one
     * flow (p), pending purchases (q).
     */
    public boolean h, i, k, l, n, o, p, q;
    public final Store store = new Store();
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });
    private boolean connected;

    public b_2(String version, Context context, d2.f_2 listener) {
        b = version;
        e = context.getApplicationContext();
        d = new Updates(new d2.s_2(listener));
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public void b(d2.c_2 listener) {
        if (!connected) {
            IntentFilter filter = new IntentFilter(d2.s_2.ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                e.registerReceiver(d.r, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                e.registerReceiver(d.r, filter);
            }
            h = i = k = l = n = o = p = q = true;
            connected = true;
        }
        listener.a(d2.p_2.OK);
    }

    /** The result to report for a request that could not be queued. */
    public d2.e_2 c() {
        return connected ? d2.p_2.j : d2.p_2.l;
    }

    /** Reports a billing flow that could not start to the app's purchases listener. */
    public void e(d2.e_2 result) {
        store.main.post(() -> ((d2.s_2) d.r).a.i(result, null));
    }

    /** Runs the task off the main thread; past the timeout it is cancelled and onTimeout runs instead. */
    public Future f(Callable task, long timeoutMillis, Runnable onTimeout) {
        Future future = executor.submit(task);
        if (onTimeout != null) {
            store.main.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    public static final class Updates {
        public final BroadcastReceiver r;

        Updates(BroadcastReceiver receiver) {
            r = receiver;
        }
    }
}
