/*
 * Holds only the paywall activity, which BillingConnectionListener wraps in a PurchaseLauncher for
 * its second product-details query.
 */
package app.billing;

import com.apps.roblox.skins.purchasing.PurchasingActivity;

/** The paywall whose purchase a product-details answer launches. */
public final class PurchaseRequest {
    public final PurchasingActivity activity;

    public PurchaseRequest(PurchasingActivity activity) {
        this.activity = activity;
    }
}
