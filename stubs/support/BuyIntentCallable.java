// Stand-in for Play Billing's internal buy-intent request with extra params, run on the client's executor.
package support;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
    private final a_2 client;
    private final String productId;

    public BuyIntentCallable(a_2 client, int apiVersion, String productId, String skuType, b_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
