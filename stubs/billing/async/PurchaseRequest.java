package billing.async;

/** Stand-in for Play Billing's AcknowledgePurchaseParams. */
public final class PurchaseRequest {
    public String purchaseToken;
}
