package billing.async;

/** Stand-in for Play Billing's QueryPurchasesParams. */
public final class PurchaseQueryParams {
    public final String productType;

    private PurchaseQueryParams(String productType) {
        this.productType = productType;
    }

    public static final class Builder {
        public String productType;

        public PurchaseQueryParams build() {
            return new PurchaseQueryParams(productType);
        }
    }
}
