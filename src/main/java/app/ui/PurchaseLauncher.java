/*
 * Wraps one object and dispatches to it by cast. A product-details response builds and starts a
 * purchase flow for a PurchasingActivity, an ad-finished callback shows an interstitial on a
 * DownloadActivity, and a Volley string response goes to a SkinResponseListener's onSuccess. The
 * purchase path takes the first product, validates and assembles the flow parameters, and runs
 * capability checks on the activity's billing client; each failing check logs, reports and stops.
 * It then packs the request into a Bundle, runs a buy-intent task with a five-second limit, and
 * starts ProxyBillingActivity with the returned BUY_INTENT.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.InterstitialAdManager;
import app.billing.PurchaseRequest;
import app.skins.SkinApi;
import app.skins.adapter.CategoryAdapter;
import k6.c4_2;
import k6.g4_2;
import k6.i4_2;
import k6.u_2;

public final class PurchaseLauncher implements CategoryAdapter.CategoryListener, InterstitialAdManager.Callback, ProductDetailsResponseListener, com.android.volley.Response.Listener {

    public final Object wrapped;

    // Builds the purchase flow for the first loaded product and starts it.
    @Override
    public final void onProductDetailsResponse(List list) {
        // wrapped must be a PurchaseRequest here; any other type makes the cast throw
        // ClassCastException.
        PurchaseRequest purchaseRequest = (PurchaseRequest) this.wrapped;
        Objects.requireNonNull(purchaseRequest);
        b_2.a_2.a_3 paramsBuilder = new b_2.a_2.a_3();
        // Only element 0 is used; an empty list throws IndexOutOfBoundsException before anything
        // is built.
        d_2 productDetails = (d_2) ((ArrayList) list).get(0);
        paramsBuilder.a = productDetails;
        if (productDetails.a() != null) {
            Objects.requireNonNull(productDetails.a());
            paramsBuilder.b = productDetails.a().a;
        }
        paramsBuilder.b = ((d_2.d_3) ((d_2) ((ArrayList) list).get(0)).h.get(0)).a;
        c4_2.c(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        c4_2.c(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        // The single params object is wrapped in an immutable list and copied into a mutable
        // ArrayList. With one element, the emptiness check and the loops below each act on just
        // that entry.
        com.google.common.collect.ImmutableList paramsCollection = com.google.common.collect.ImmutableList.of(new b_2.a_2(paramsBuilder));
        ArrayList paramsList = new ArrayList(paramsCollection);
        boolean hasParams = !paramsList.isEmpty();
        if (!hasParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        b_2.a_2 firstParams = (b_2.a_2) paramsList.get(0);
        // Every entry must be non-null, and each entry after the first must share the first
        // entry's product type unless it is play_pass_subs. With one entry, only the null check
        // can fail.
        for (int i = 0; i < paramsList.size(); i++) {
            b_2.a_2 params = (b_2.a_2) paramsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        // The first entry's b() value is the reference every entry is compared against unless
        // either side is play_pass_subs; the error message calls it the package name.
        String packageName = firstParams.a.b();
        Iterator it = paramsList.iterator();
        while (it.hasNext()) {
            b_2.a_2 params = (b_2.a_2) it.next();
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b())) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        b_2 flowParams = new b_2();
        // flowParams.a is true when the first entry's b() string is non-empty, and later that
        // alone makes hasExtraParams true.
        flowParams.a = hasParams && !((b_2.a_2) paramsList.get(0)).a.b().isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // Every update field starts out null or zero, so the prorationMode, oldSkuPurchaseToken
        // and originalExternalTransactionId entries below are skipped unless these values are
        // changed.
        b_2.b_3 updateParams = new b_2.b_3();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        flowParams.d = updateParams;
        flowParams.f = new ArrayList();
        flowParams.g = false;
        flowParams.e = i4_2.q(paramsList);
        PurchasingActivity purchasingActivity = purchaseRequest.activity;
        com.android.billingclient.api.a_2 billingClient = purchasingActivity.billingClient;
        // Each failed check in this method follows the same pattern: log an EventLogger.E event
        // with its own first number and a result, pass that result to billingClient.E, then
        // return.
        if (!billingClient.A()) {
            billingClient.u.log(billing.async.EventLogger.E(2, 2, f_2.j));
            billingClient.E(f_2.j);
            return;
        }
        // The SkuDetails list is copied from f, which was just set to an empty list, so the
        // SkuDetails branches are skipped and the bundle is built from the ProductDetails entries.
        ArrayList skuDetailsList = new ArrayList();
        skuDetailsList.addAll(flowParams.f);
        i4_2 productParamsList = flowParams.e;
        Iterator skuIterator = skuDetailsList.iterator();
        SkuDetails skuDetails = skuIterator.hasNext() ? (SkuDetails) skuIterator.next() : null;
        g4_2 productIterator = (g4_2) productParamsList.listIterator(0);
        // productParams is the first entry of the one-entry list validated above.
        b_2.a_2 productParams = productIterator.hasNext() ? (b_2.a_2) productIterator.next() : null;
        if (skuDetails != null) {
            throw null;
        }
        // productId and productType come from the first product and are passed to whichever task
        // is built below.
        String productId = productParams.a.c;
        String productType = productParams.a.d;
        // Subscription products go on only when billingClient.x is true; otherwise the final else
        // branch reports f_2.l. Every other product type goes on.
        if (!productType.equals("subs") || billingClient.x) {
            boolean hasExtraParams = true;
            // hasExtraParams stays true whenever b or c is set. Both are null here, so the result
            // depends on the update fields, flowParams.a and flowParams.g. With the values set
            // above it is true exactly when the first product's b() string is non-empty.
            if (flowParams.b == null && flowParams.c == null) {
                b_2.b_3 subscriptionUpdate = flowParams.d;
                if (subscriptionUpdate.b == null && subscriptionUpdate.c == 0 && subscriptionUpdate.d == 0 && !flowParams.a && !flowParams.g) {
                    hasExtraParams = false;
                } else {
                    hasExtraParams = true;
                }
            }
            // Three capability checks run in order, and only the first that fails reports. Extra
            // params need z, more than one SkuDetails needs D, and any ProductDetails entry needs
            // E.
            if (hasExtraParams && !billingClient.z) {
                u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                billingClient.u.log(billing.async.EventLogger.E(18, 2, f_2.f));
                billingClient.E(f_2.f);
            } else if (skuDetailsList.size() > 1 && !billingClient.D) {
                u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                billingClient.u.log(billing.async.EventLogger.E(19, 2, f_2.m));
                billingClient.E(f_2.m);
            } else if (!productParamsList.isEmpty() && !billingClient.E) {
                u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                billingClient.u.log(billing.async.EventLogger.E(20, 2, f_2.o));
                billingClient.E(f_2.o);
            } else {
                Callable callable;
                // When z is set, GetBuyIntentTask gets the full bundle. Otherwise
                // ConsumePurchaseTask receives only the product id and type.
                if (billingClient.z) {
                    // The client's A and H flags are copied here and add a true entry to the
                    // bundle only when set.
                    boolean enablePendingPurchases = billingClient.A;
                    boolean enableAlternativeBilling = billingClient.H;
                    String libraryVersion = billingClient.q;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    b_2.b_3 subscriptionUpdate = flowParams.d;
                    // A non-zero d takes precedence over c for prorationMode; both are 0 here, so
                    // neither is written.
                    if (subscriptionUpdate.d != 0) {
                        bundle.putInt("prorationMode", subscriptionUpdate.d);
                    } else {
                        int prorationMode = subscriptionUpdate.c;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                    }
                    // Optional values are written only when non-empty, so an absent value leaves
                    // no key in the bundle rather than a null or empty entry.
                    if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("accountId", flowParams.b);
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("obfuscatedProfileId", flowParams.c);
                    }
                    if (flowParams.g) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                        bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(flowParams.d.b)) {
                        bundle.putString("originalExternalTransactionId", flowParams.d.b);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (enablePendingPurchases) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (enableAlternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        Iterator skuDetailsIterator = skuDetailsList.iterator();
                        if (skuDetailsIterator.hasNext()) {
                            Objects.requireNonNull((SkuDetails) skuDetailsIterator.next());
                            throw null;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                            if (1 < skuDetailsList.size()) {
                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        // Each ProductDetails entry adds its offer token, plus its f and g strings
                        // when they are non-empty. Entries after the first also add their id c and
                        // type d as additional items. With one product, additionalSkus stays empty
                        // and is left out of the bundle.
                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        for (int i = 0; i < productParamsList.size(); i++) {
                            b_2.a_2 params = (b_2.a_2) productParamsList.get(i);
                            d_2 details = params.a;
                            if (!details.f.isEmpty()) {
                                skuDetailsTokens.add(details.f);
                            }
                            offerTokens.add(params.b);
                            if (!TextUtils.isEmpty(details.g)) {
                                serializedDocIds.add(details.g);
                            }
                            if (i > 0) {
                                additionalSkus.add(((b_2.a_2) productParamsList.get(i)).a.c);
                                additionalSkuTypes.add(((b_2.a_2) productParamsList.get(i)).a.d);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // The ProductDetails branch always adds SKU_OFFER_ID_TOKEN_LIST, so every such
                    // request also needs billingClient.B.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.B) {
                        billingClient.u.log(billing.async.EventLogger.E(21, 2, f_2.n));
                        billingClient.E(f_2.n);
                        return;
                    }
                    if (skuDetails != null) {
                        throw null;
                    }
                    // hasPackageName records whether skuPackageName was added; it later decides
                    // whether version 15 can be chosen.
                    boolean hasPackageName = false;
                    if (!TextUtils.isEmpty(productParams.a.b())) {
                        bundle.putString("skuPackageName", productParams.a.b());
                        hasPackageName = true;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A PROXY_PACKAGE extra on the activity's intent is forwarded along with that
                    // package's versionName. When the package manager can't find the package,
                    // "package not found" is sent instead. A null intent is only logged.
                    Intent intent = purchasingActivity.getIntent();
                    if (intent == null) {
                        u_2.e("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            bundle.putString("proxyPackageVersion", billingClient.t.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The version starts at 6 and the first matching rule wins: E with any
                    // ProductDetails gives 17, then C with a package name gives 15, then A gives
                    // 9. For example, with E true and one product the result is 17 whatever C and
                    // A are.
                    int apiVersion = 6;
                    if (billingClient.E && !productParamsList.isEmpty()) {
                        apiVersion = 17;
                    } else if (billingClient.C && hasPackageName) {
                        apiVersion = 15;
                    } else if (billingClient.A) {
                        apiVersion = 9;
                    }
                    callable = new billing.async.GetBuyIntentTask(billingClient, apiVersion, productId, productType, flowParams, bundle);
                } else {
                    callable = new billing.async.ConsumePurchaseTask(billingClient, productId, productType);
                }
                // The task is passed to billingClient.H with 5000L and billingClient.r, and its
                // result is then awaited for 5000 ms. A timeout or cancellation reports f_2.k, and
                // any other exception reports f_2.j.
                Future future = billingClient.H(callable, 5000L, null, billingClient.r);
                try {
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = u_2.a(response, "BillingClient");
                    String debugMessage = u_2.c(response, "BillingClient");
                    // A non-zero code in the response bundle stops the flow: a BillingResult
                    // carrying that code and its debug message is logged and passed to
                    // billingClient.E.
                    if (responseCode != 0) {
                        u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        BillingResult billingResult = new BillingResult();
                        billingResult.responseCode = responseCode;
                        billingResult.debugMessage = debugMessage;
                        billingClient.u.log(billing.async.EventLogger.E(3, 2, billingResult));
                        billingClient.E(billingResult);
                        return;
                    }
                    // On success the BUY_INTENT PendingIntent from the response is handed to
                    // ProxyBillingActivity, started from the purchasing activity.
                    purchasingActivity.startActivity(new Intent(purchasingActivity, ProxyBillingActivity.class).putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT")));
                } catch (TimeoutException | CancellationException e) {
                    u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    billingClient.u.log(billing.async.EventLogger.E(4, 2, f_2.k));
                    billingClient.E(f_2.k);
                } catch (Exception e) {
                    u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    billingClient.u.log(billing.async.EventLogger.E(5, 2, f_2.j));
                    billingClient.E(f_2.j);
                }
            }
        } else {
            u_2.e("BillingClient", "Current client doesn't support subscriptions.");
            billingClient.u.log(billing.async.EventLogger.E(9, 2, f_2.l));
            billingClient.E(f_2.l);
        }
    }

    @Override
    public final void onFinished() {
        // wrapped must be a DownloadActivity here. The ad key is read from preferences under
        // interstitialAdsFive, with the key name itself as the default.
        DownloadActivity downloadActivity = (DownloadActivity) this.wrapped;
        Objects.requireNonNull(downloadActivity);
        SplashActivity.interstitialAds.showInterstitial(downloadActivity, SplashActivity.appPreferences.prefs.getString("interstitialAdsFive", "interstitialAdsFive"));
    }

    @Override
    public final void onResponse(Object obj) {
        // Volley delivers the body as an Object, which is cast to String and passed on, so wrapped
        // must be a SkinResponseListener.
        SkinApi.SkinResponseListener skinResponseListener = (SkinApi.SkinResponseListener) this.wrapped;
        String str = (String) obj;
        skinResponseListener.onSuccess(str);
    }

    public PurchaseLauncher(Object obj) {
        this.wrapped = obj;
    }
}
