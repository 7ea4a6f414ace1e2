/*
 * Builds the plan text from the stored subscription items and wires the subscribe and close
 * buttons by tag. The billing answer fills productTitle and subscriptionPrice, which updateViews
 * then shows, and onPurchasesUpdated receives the outcome of the purchase flow.
 * BillingConnectionListener also calls plans() to collect product codes, and both rely on it never
 * returning null.
 */
package com.apps.roblox.skins.purchasing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import app.ads.AdActivity;
import app.ui.ActionClickListener;
import app.ui.ClickRouter;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;
import databinding.ScreenBinding;
import java.util.ArrayList;
import java.util.List;
import model.SubscriptionItem;

/** The paywall: the stored plans, their price from billing, and subscribe through billing. */
public class PurchasingActivity extends AdActivity implements PurchasesUpdatedListener {
    public ScreenBinding binding;
    public com.android.billingclient.api.a_2 billingClient;
    public String productTitle;
    public String subscriptionPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_purchasing);
        binding.title.setText(R.string.premium);
        StringBuilder plans = new StringBuilder();
        for (SubscriptionItem plan : plans()) {
            // Each plan adds four lines, one per title field; a null field appends the text
            // "null".
            plans.append(plan.titleOne).append('\n').append(plan.titleTwo).append('\n').append(plan.titleThree).append('\n').append(plan.titleFour).append('\n');
        }
        ((TextView) binding.find(R.id.plansText)).setText(plans.toString().trim());
        binding.find(R.id.subscribeButton).setOnClickListener(new ActionClickListener(this, 2));
        binding.find(R.id.closeButton).setOnClickListener(new ClickRouter(this, 1));
    }

    /** The stored subscription plans; none before the config is stored. */
    public List<SubscriptionItem> plans() {
        ArrayList<SubscriptionItem> plans = SplashActivity.subscriptionStore.getSubscriptions();
        // A fresh empty list is returned when nothing is stored, so callers can loop without a
        // null check.
        return plans == null ? new ArrayList<>() : plans;
    }

    /**
     * Call on the main thread after the billing answer has set both fields; before that they are
     * null, and the views show empty text.
     */
    public void updateViews() {
        ((TextView) binding.find(R.id.productTitle)).setText(productTitle);
        ((TextView) binding.find(R.id.priceText)).setText(subscriptionPrice);
    }

    /** The purchase flow's outcome: a purchase sets the premium flag, anything else is shown. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // Only response code 0 with at least one purchase sets the flag; a cancel or an error only
        // changes the result text.
        if (result.responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            SharedPreferences.Editor editor = SplashActivity.subscriptionStore.prefs.edit();
            editor.putBoolean("isPurchasing", true);
            // apply writes in the background: the value is visible in memory at once and reaches
            // disk later.
            editor.apply();
        }
        ((TextView) binding.resultText).setText(result.toString());
    }
}
