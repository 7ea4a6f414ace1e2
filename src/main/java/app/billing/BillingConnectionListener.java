package app.billing;

import app.ui.MultiCallback;
import app.ui.PurchaseLauncher;
import billing.async.AdSettingsHelper;
import com.android.billingclient.api.c_2;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.util.ArrayList;
import model.SubscriptionItem;

/** Once billing is set up, asks for the plans' details: their price, and the purchase launch. */
public final class BillingConnectionListener implements AdSettingsHelper {
    public final PurchasingActivity activity;

    public BillingConnectionListener(PurchasingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onSetupFinished(c_2 result) {
        ArrayList<String> ids = new ArrayList<>();
        for (SubscriptionItem plan : activity.plans()) ids.add(plan.code);
        if (result.a != 0 || ids.isEmpty()) return;
        activity.billingClient.queryProductDetailsAsync(ids, new MultiCallback(new PriceRequest(activity)));
        activity.billingClient.queryProductDetailsAsync(ids, new PurchaseLauncher(new PurchaseRequest(activity)));
    }
}
