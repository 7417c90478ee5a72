// Stand-in for Play Billing's internal runnable that reports a failed billing flow to the purchase listener.
package support;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

public class BillingResultRunnable implements Runnable {
    private final a_2 client;
    private final c_2 result;

    public BillingResultRunnable(a_2 client, c_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.notifyPurchasesUpdated(result, null);
    }
}
