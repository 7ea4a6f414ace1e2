package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryPurchasesParams. */
public final class QueryPurchasesParams {
    public final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static final class Builder {
        public String productType;

        public QueryPurchasesParams build() {
            // Null type passes; Play Billing throws.
            return new QueryPurchasesParams(productType);
        }
    }
}
