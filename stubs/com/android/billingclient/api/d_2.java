// Stand-in for Play Billing's product query parameters (obfuscated name d_2): product type and product ids, built by d_2.a_2.
package com.android.billingclient.api;

import java.util.List;

public class d_2 {
    public final List<String> productIds;

    d_2(List<String> productIds) {
        this.productIds = productIds;
    }

    public static class a_2 {
        public String a;
        public List<String> b;

        public d_2 a() {
            return new d_2(b);
        }
    }
}
