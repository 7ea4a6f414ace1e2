/*
 * Holds only the paywall activity, which BillingConnectionListener wraps in a MultiCallback for
 * its first product-details query.
 */
package app.billing;

import com.apps.roblox.skins.purchasing.PurchasingActivity;

/** The paywall whose title and price a product-details answer fills. */
public final class PriceRequest {
    public final PurchasingActivity activity;

    public PriceRequest(PurchasingActivity activity) {
        this.activity = activity;
    }
}
