package com.android.billingclient.api;

/** Stand-in for Play Billing's table of fixed BillingResults. */
public final class f_2 {
    /** FEATURE_NOT_SUPPORTED: extra params */
    public static final c_2 f = of(-2, "Client does not support extra params.");
    /** SERVICE_DISCONNECTED */
    public static final c_2 j = of(-1, "Service connection is disconnected.");
    /** SERVICE_TIMEOUT */
    public static final c_2 k = of(-3, "Timeout communicating with service.");
    /** FEATURE_NOT_SUPPORTED: subscriptions */
    public static final c_2 l = of(-2, "Client does not support subscriptions.");
    /** FEATURE_NOT_SUPPORTED: multi-item purchases */
    public static final c_2 m = of(-2, "Client does not support multi-item purchases.");
    /** FEATURE_NOT_SUPPORTED: offer tokens */
    public static final c_2 n = of(-2, "Client does not support offer_id_token.");
    /** FEATURE_NOT_SUPPORTED: ProductDetails */
    public static final c_2 o = of(-2, "Client does not support ProductDetails.");

    static c_2 of(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
