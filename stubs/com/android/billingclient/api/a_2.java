// Stand-in for the Play Billing client (BillingClientImpl, obfuscated name a_2). There is no Play Store here:
// the connection always succeeds, and products and purchases exist only when a test's own call adds them to
// testProducts / testPurchases (none by default, so the app stays unpaid). All answers are posted on the main looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.BillingStateListener;
import billing.PurchaseQueryListener;
import logging.BillingEventLogger;
import support.SkuDetailsCallback;
import util.PurchaseListener;

public class a_2 {
    // Test-only: products the store offers and purchases the account owns. Only tests add to these.
    public static final List<SkuDetails> testProducts = new CopyOnWriteArrayList<>();
    public static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();

    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "billing-stand-in");
        t.setDaemon(true);
        return t;
    });

    public String b = "stand-in";
    public Handler c = new Handler(Looper.getMainLooper());
    public Context e_2;
    public BillingEventLogger f = new BillingEventLogger();
    // Feature flags, set once connected: subscriptions, extra params, pending purchases, offer tokens,
    // package names, multi-item, product details; alternative billing stays off.
    public boolean i, k, l, n, o, p, q, s;

    private final PurchaseListener listener;
    private boolean ready;

    public a_2(Context context, PurchaseListener listener) {
        this.e_2 = context.getApplicationContext();
        this.listener = listener;
    }

    public void startConnection(BillingStateListener setupListener) {
        g(setupListener);
    }

    public void g(BillingStateListener setupListener) {
        ready = true;
        i = k = l = n = o = p = q = true;
        c.post(() -> setupListener.onBillingSetupFinished(e.a));
    }

    public boolean d() {
        return ready;
    }

    public void querySkuDetailsAsync(d_2 params, SkuDetailsCallback callback) {
        f(params, callback);
    }

    public void queryProductDetails(d_2 params, SkuDetailsCallback callback) {
        f(params, callback);
    }

    public void f(d_2 params, SkuDetailsCallback callback) {
        if (!ready) {
            c.post(() -> callback.onSkuDetailsResponse(e.l, new ArrayList<SkuDetails>()));
            return;
        }
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : testProducts) {
            if (params.productIds.contains(details.b.optString("productId"))) {
                found.add(details);
            }
        }
        c.post(() -> callback.onSkuDetailsResponse(e.a, found));
    }

    public void queryPurchases(PurchaseQueryListener queryListener) {
        e(queryListener);
    }

    public void e(PurchaseQueryListener queryListener) {
        c_2 result = ready ? e.a : e.l;
        List<Purchase> owned = ready ? new ArrayList<>(testPurchases) : new ArrayList<Purchase>();
        c.post(() -> queryListener.onQueryPurchasesResponse(result, owned));
    }

    public Handler h() {
        return c;
    }

    public c_2 i() {
        return ready ? e.a : e.l;
    }

    // Runs the request off the main thread; if it is still running after the timeout it is cancelled and
    // onTimeout runs on the handler. Returns null when the client is not connected.
    public Future<?> k(Callable<?> callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (!ready) {
            return null;
        }
        Future<?> future = executor.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    // The buy request: without the product the store answers "item unavailable". Otherwise the flow is
    // launched and its outcome is posted to the purchase listener: the test purchases of that product
    // with OK, or USER_CANCELED when there is none (the purchase screen cannot be shown here).
    public Bundle buyIntent(String productId) {
        Bundle bundle = new Bundle();
        boolean offered = false;
        for (SkuDetails details : testProducts) {
            offered |= productId.equals(details.b.optString("productId"));
        }
        if (!offered) {
            bundle.putInt("RESPONSE_CODE", BillingResponseCode.ITEM_UNAVAILABLE);
            bundle.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", BillingResponseCode.OK);
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.b().contains(productId)) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            c.post(() -> notifyPurchasesUpdated(e.result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        } else {
            c.post(() -> notifyPurchasesUpdated(e.a, bought));
        }
        return bundle;
    }

    // Marks the owned purchase with this token as acknowledged.
    public void acknowledge(String purchaseToken) {
        for (Purchase purchase : testPurchases) {
            if (purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (org.json.JSONException ignored) {
                }
            }
        }
    }

    public void notifyPurchasesUpdated(c_2 result, List<Purchase> purchases) {
        listener.onPurchasesUpdated(result, purchases);
    }
}
