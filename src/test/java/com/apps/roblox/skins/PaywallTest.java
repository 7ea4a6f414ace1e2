/*
 * Drives the purchasing screen and the premium flag kept by SplashActivity.subscriptionStore. The
 * cases are: the stored plans being shown, a subscribe request that billing refuses, an empty plan
 * list, an owned purchase found during startup, and purchase updates sent straight to the paywall.
 * Most tests first reach the start screen through TestApp, so the plans from the config are stored
 * before the paywall is built. Each test starts from a reset server and ends by clearing
 * a_2.ownedPurchases. That static set would otherwise carry an owned purchase into later tests.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.BillingResult;
import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    @Before
    public void resetServer() {
        TestApp.resetServer();
    }

    /**
     * Runs after every test, including failing ones, because the set is static and one test fills
     * it before launch.
     */
    @After
    public void nothingOwned() {
        a_2.ownedPurchases.clear();
    }

    /**
     * Reads the current text of a view on the paywall by id; the cast throws ClassCastException if
     * the id belongs to a view that is not a TextView.
     */
    private static String text(PurchasingActivity paywall, int id) {
        return ((TextView) paywall.findViewById(id)).getText().toString();
    }

    @Test
    public void thePaywallShowsThePlansAndItsPriceAndSubscribingEndsAsBillingAnswersUnpaid() {
        TestApp.toStartScreen();
        PurchasingActivity paywall = Robolectric.buildActivity(PurchasingActivity.class).setup().get();
        assertTrue(text(paywall, R.id.plansText).startsWith("Weekly Premium\nAll premium skins"));
        paywall.findViewById(R.id.subscribeButton).performClick();
        // The billing answer arrives asynchronously, so the test waits up to ten seconds for the
        // result text before it checks the title, price and response code.
        TestApp.idleUntil(() -> text(paywall, R.id.resultText).length() > 0, 10_000);
        assertEquals("Premium premium_weekly", text(paywall, R.id.productTitle));
        assertEquals("$4.99", text(paywall, R.id.priceText));
        assertTrue(text(paywall, R.id.resultText).startsWith("Response Code: " + a_2.REFUSED));
        // A refused purchase must leave the premium flag off.
        assertFalse(SplashActivity.subscriptionStore.isPurchasing());
        paywall.findViewById(R.id.closeButton).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void withNoStoredPlansSubscribingAsksBillingForNothing() {
        TestApp.toStartScreen();
        // Removing the stored plan key before the paywall is built leaves it with no plans, so the
        // plan text is empty and subscribing has nothing to request.
        SplashActivity.subscriptionStore.prefs.edit().remove("appSubscription").apply();
        PurchasingActivity paywall = Robolectric.buildActivity(PurchasingActivity.class).setup().get();
        assertEquals("", text(paywall, R.id.plansText));
        paywall.findViewById(R.id.subscribeButton).performClick();
        // Runs for a full second with nothing expected, which gives any late billing callback time
        // to arrive before the fields are checked for emptiness.
        TestApp.runFor(1000);
        assertEquals("", text(paywall, R.id.productTitle));
        assertEquals("", text(paywall, R.id.resultText));
    }

    @Test
    public void aPurchaseReportedByBillingUnlocksPremiumSkinsAndRemovesTheAds() {
        // Marks the weekly plan as owned before startup, so the purchase check during launch finds
        // it.
        a_2.ownedPurchases.add("premium_weekly");
        StartActivity start = TestApp.toStartScreen();
        // Waits until that startup check has switched the premium flag on.
        TestApp.idleUntil(() -> SplashActivity.subscriptionStore.isPurchasing(), 5000);
        // Clearing the recorded dialogs lets the null check below prove that, with the flag on,
        // the start button opens no dialog at all.
        ShadowDialog.reset();
        start.findViewById(R.id.startButton).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        DashboardActivity dashboard = TestApp.next(start);
        assertEquals(View.GONE, dashboard.findViewById(R.id.nativeAdLayout).getVisibility());
        CategoryActivity boys = TestApp.start(new Intent(dashboard, CategoryActivity.class).putExtra("category", "/skins/boys").putExtra("categoryType", "Skin"));
        // Row 1 holds a skin whose access type is Premium, yet with the flag on its lock icon must
        // be hidden.
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        assertEquals("Premium", boys.skinList.get(1).accessType);
        assertEquals(View.GONE, SkinsTest.row(boys.binding.recyclerView, 1).findViewById(R.id.lockIcon).getVisibility());
    }

    @Test
    public void aPurchaseUpdateOnThePaywallSetsThePremiumFlagButAFailedOneDoesNot() {
        TestApp.toStartScreen();
        PurchasingActivity paywall = Robolectric.buildActivity(PurchasingActivity.class).setup().get();
        // Three updates are sent in order: success with no purchases, response code 1 with a
        // purchase, and success with a purchase. Only the last pair may turn the flag on.
        BillingResult ok = new BillingResult();
        paywall.onPurchasesUpdated(ok, Collections.emptyList());
        assertFalse(SplashActivity.subscriptionStore.isPurchasing());
        BillingResult failed = new BillingResult();
        failed.responseCode = 1;
        paywall.onPurchasesUpdated(failed, Collections.singletonList("premium_weekly"));
        assertFalse(SplashActivity.subscriptionStore.isPurchasing());
        paywall.onPurchasesUpdated(ok, Collections.singletonList("premium_weekly"));
        assertTrue(SplashActivity.subscriptionStore.isPurchasing());
    }
}
