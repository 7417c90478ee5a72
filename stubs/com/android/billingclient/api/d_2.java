// Stand-in for Play Billing's product query parameters (obfuscated name d_2): product type and product ids, built by d_2.a_2.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final String type;
    public final List<String> productIds;

    d_2(String type, List<String> productIds) {
        this.type = type;
        this.productIds = productIds;
    }

    public static class a_2 {
        public String a;
        public List<String> b;

        public d_2 a() {
            return new d_2(a, b == null ? new ArrayList<String>() : new ArrayList<>(b));
        }
    }
}
