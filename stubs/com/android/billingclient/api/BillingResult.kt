// Stand-in for Play Billing's BillingResult: the readable name of the same result type as c_2.
package com.android.billingclient.api

typealias BillingResult = c_2
