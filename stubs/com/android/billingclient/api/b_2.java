// Stand-in for Play Billing's BillingFlowParams (obfuscated name b_2) with its product params (a_2) and update params (b_3).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public boolean a;
    public String b;
    public String c;
    public b_3 d;
    public List e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static class a_2 {
    }

    public static class b_3 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
