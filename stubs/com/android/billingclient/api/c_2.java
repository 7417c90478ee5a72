// Stand-in for the Play Billing result object (BillingResult, obfuscated name c_2): a response code and a debug message.
package com.android.billingclient.api;

public class c_2 {
    public int a;
    public String b;

    // Kotlin callers read this as billingResult.responseCode.
    public int getResponseCode() {
        return a;
    }
}
