// Stand-in for Play Billing's SkuDetailsParams builder; it builds the same query parameters as d_2.a_2.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final d_2.a_2 params = new d_2.a_2();

        public Builder setSkusList(List<String> skus) {
            params.b = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.a = type;
            return this;
        }

        public d_2 build() {
            // The set type is dropped; only the product ids are kept.
            return params.a();
        }
    }
}
