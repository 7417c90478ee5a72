// Stand-in for Play Billing's SkuDetails: a product described by its JSON (productId, type, price, packageName...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    // Product type, e.g. "subs".
    public String a() {
        return b.optString("type");
    }
}
