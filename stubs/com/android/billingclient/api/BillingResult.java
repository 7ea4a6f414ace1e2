package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult. */
public final class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
