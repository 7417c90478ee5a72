// Stand-in for Play Billing's internal service requests run on the client's executor:
// a buy-intent request (productId, type) or an acknowledge request (params, listener).
package support;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public class BillingCallable implements Callable<Object> {
    private final a_2 client;
    private final String productId;
    private final AcknowledgeParams params;

    public BillingCallable(a_2 client, String productId, String skuType, int kind) {
        this.client = client;
        this.productId = productId;
        this.params = null;
    }

    public BillingCallable(a_2 client, AcknowledgeParams params, AcknowledgeResponseListener listener, int kind) {
        this.client = client;
        this.productId = null;
        this.params = params;
    }

    @Override
    public Object call() {
        if (params != null) {
            client.acknowledge(params.purchaseToken);
            return null;
        }
        return client.buyIntent(productId);
    }
}
