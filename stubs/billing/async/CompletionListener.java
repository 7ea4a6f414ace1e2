package billing.async;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
public interface CompletionListener {
    /**
     * Takes no BillingResult, unlike Play Billing's.
     */
    void onComplete();
}
