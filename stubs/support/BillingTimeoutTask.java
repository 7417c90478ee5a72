// Stand-in for Play Billing's internal timeout task for an acknowledge request; the app's listener takes no
// answer, so the timeout is logged as a billing event.
package support;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e;

import events.BillingEventFactory;

public class BillingTimeoutTask implements Runnable {
    private final a_2 client;

    public BillingTimeoutTask(int kind, a_2 client, AcknowledgeResponseListener listener) {
        this.client = client;
    }

    @Override
    public void run() {
        client.f.log(BillingEventFactory.create(24, 3, e.m));
    }
}
