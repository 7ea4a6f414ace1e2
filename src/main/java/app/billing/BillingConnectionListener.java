/*
 * Runs when the billing client finishes connecting. It gathers the stored plans' product codes
 * and, when setup succeeded, sends two product-details queries for the same ids: one feeds the
 * price display and the other launches the purchase. A disconnect does nothing.
 */
package app.billing;

import app.ui.MultiCallback;
import app.ui.PurchaseLauncher;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.util.ArrayList;
import model.SubscriptionItem;

/** Once billing is set up, asks for the plans' details: their price, and the purchase launch. */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final PurchasingActivity activity;

    public BillingConnectionListener(PurchasingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        ArrayList<String> ids = new ArrayList<>();
        for (SubscriptionItem plan : activity.plans()) ids.add(plan.code);
        // A non-zero response code, or no stored plans, ends here with neither query sent. The ids
        // are still gathered first, so plans() is read even when setup failed.
        if (result.responseCode != 0 || ids.isEmpty()) return;
        activity.billingClient.queryProductDetailsAsync(ids, new MultiCallback(new PriceRequest(activity)));
        activity.billingClient.queryProductDetailsAsync(ids, new PurchaseLauncher(new PurchaseRequest(activity)));
    }
}
