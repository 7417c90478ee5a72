// Stand-in for Play Billing's BillingClientStateListener (the app's one billing-setup listener type).
package billing;

import com.android.billingclient.api.c_2;

public interface BillingStateListener {
    void onBillingSetupFinished(c_2 billingResult);

    void onBillingServiceDisconnected();
}
