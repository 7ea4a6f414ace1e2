package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import billing.async.EventLogger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Play Billing's BillingClient, plain and unpaid: the connection succeeds, the
 * purchases query finds nothing, each asked subscription gets a placeholder title, price and offer,
 * and the billing service refuses every purchase. Only a test may add to {@link #ownedPurchases}.
 */
public class a_2 {
    /** Purchases the purchases query reports. Empty unless a test adds one. */
    public static final List<Object> ownedPurchases = new ArrayList<>();
    /** The response code the billing service gives a purchase: BILLING_UNAVAILABLE. */
    public static final int REFUSED = 3;

    public final EventLogger u = new EventLogger.Recorder();
    public final k6.i2_2 v = new RefusingService();
    public final Context t;
    public final String q = "stand-in";
    public final Handler r = new Handler(Looper.getMainLooper());
    public boolean x = true, z = true, D = true, E = true, A = true, H = false, B = true, C = true;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public a_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.t = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
    }

    /** startConnection */
    public void w(BillingClientStateListener listener) {
        ready = true;
        r.post(() -> listener.onSetupFinished(f_2.of(0, "")));
    }

    /** isReady */
    public boolean A() {
        return ready;
    }

    /** queryPurchasesAsync */
    public void C(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Object> purchases = new ArrayList<>(ownedPurchases);
        r.post(() -> listener.onQueryPurchasesResponse(f_2.of(0, ""), purchases));
    }

    /** queryProductDetailsAsync for subscriptions: a placeholder title, price and offer each. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener listener) {
        ArrayList<d_2> details = new ArrayList<>();
        for (String id : productIds) {
            d_2 product = new d_2(id, "subs", "Premium " + id, t.getPackageName());
            d_2.d_3 offer = new d_2.d_3();
            offer.a = "offer-" + id;
            d_2.b_2 phase = new d_2.b_2();
            phase.a = "$4.99";
            offer.b.a.add(phase);
            product.h.add(offer);
            details.add(product);
        }
        r.post(() -> listener.onProductDetailsResponse(details));
    }

    /** Hands a result to the purchases-updated listener. */
    public void E(BillingResult result) {
        purchasesListener.onPurchasesUpdated(result, null);
    }

    /** Runs a service call on the client's background thread. */
    public Future H(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(callable);
    }

    /** The billing service: it acknowledges nothing and refuses every buy intent. */
    static final class RefusingService implements k6.i2_2 {
        @Override
        public Bundle k1(String packageName, String purchaseToken, Bundle params) {
            return response(8, "Item not owned.");
        }

        @Override
        public Object k3(String packageName, String sku, String type) {
            return response(REFUSED, "Billing is unavailable in this build.");
        }

        @Override
        public Object U0(int apiVersion, String packageName, String sku, String type, Bundle extras) {
            return response(REFUSED, "Billing is unavailable in this build.");
        }

        private static Bundle response(int code, String message) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            bundle.putString("DEBUG_MESSAGE", message);
            return bundle;
        }
    }
}
