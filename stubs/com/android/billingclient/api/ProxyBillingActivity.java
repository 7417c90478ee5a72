// Stand-in for Play Billing's ProxyBillingActivity: the Play purchase screen is not available, so it
// finishes at once with RESULT_CANCELED. The flow's outcome reaches the purchase listener through a_2.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
