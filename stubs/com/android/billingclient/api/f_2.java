package com.android.billingclient.api;

/** Stand-in for Play Billing's table of fixed BillingResults. */
public final class f_2 {
    /** FEATURE_NOT_SUPPORTED: extra params */
    public static final BillingResult f = of(-2, "Client does not support extra params.");
    /** SERVICE_DISCONNECTED */
    public static final BillingResult j = of(-1, "Service connection is disconnected.");
    /** SERVICE_TIMEOUT */
    public static final BillingResult k = of(-3, "Timeout communicating with service.");
    /** FEATURE_NOT_SUPPORTED: subscriptions */
    public static final BillingResult l = of(-2, "Client does not support subscriptions.");
    /** FEATURE_NOT_SUPPORTED: multi-item purchases */
    public static final BillingResult m = of(-2, "Client does not support multi-item purchases.");
    /** FEATURE_NOT_SUPPORTED: offer tokens */
    public static final BillingResult n = of(-2, "Client does not support offer_id_token.");
    /** FEATURE_NOT_SUPPORTED: ProductDetails */
    public static final BillingResult o = of(-2, "Client does not support ProductDetails.");

    static BillingResult of(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }
}
