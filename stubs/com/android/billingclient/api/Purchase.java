// Stand-in for Play Billing's Purchase: a purchase described by its JSON
// (productId, purchaseState 1 = purchased / 2 = pending, purchaseToken, acknowledged, purchaseTime).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    // Purchase state: 1 purchased, 2 pending.
    public int a() {
        // Raw value here; Play Billing maps stored 4 to 2, others to 1.
        return c.optInt("purchaseState", 1);
    }

    // Product ids of this purchase.
    public List<String> b() {
        List<String> ids = new ArrayList<>();
        if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
