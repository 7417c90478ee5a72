// Stand-in for Play Billing's PurchasesUpdatedListener (the app's one purchase-listener type).
package util;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(c_2 billingResult, List<Purchase> purchases);
}
