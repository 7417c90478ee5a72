// Stand-in for Play Billing's PurchasesResponseListener (the app's one owned-purchases query listener type).
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchaseQueryListener {
    void onQueryPurchasesResponse(c_2 billingResult, List<Purchase> purchases);
}
