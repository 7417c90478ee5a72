// Stand-in for Play Billing's SkuDetailsResponseListener / ProductDetailsResponseListener (one product-details listener type).
package support;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;

import java.util.ArrayList;

public interface SkuDetailsCallback {
    void onSkuDetailsResponse(c_2 billingResult, ArrayList<SkuDetails> skuDetailsList);
}
