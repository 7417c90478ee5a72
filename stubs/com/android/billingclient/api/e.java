// Stand-in for Play Billing's prebuilt results (BillingResults, obfuscated name e) used by the launch and acknowledge paths.
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public class e {
    public static final c_2 a = result(BillingResponseCode.OK, "");
    public static final c_2 b = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support acknowledging purchases.");
    public static final c_2 h = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final c_2 i = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final c_2 l = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final c_2 m = result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final c_2 n = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final c_2 o = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final c_2 p = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer id tokens.");
    public static final c_2 q = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");

    static c_2 result(int code, String message) {
        c_2 r = new c_2();
        r.a = code;
        r.b = message;
        return r;
    }
}
