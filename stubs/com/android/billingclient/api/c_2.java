package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult: a = response code, b = debug message. */
public final class c_2 {
    public int a;
    public String b = "";

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
