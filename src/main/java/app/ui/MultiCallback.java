/*
 * Adapts one wrapped object to four unrelated callback interfaces, and each callback casts wrapped
 * to the type it expects. An instance therefore works only for the callbacks that match what it
 * was built with. It shows an interstitial on a CategoryActivity, copies the first product's title
 * and, for subscriptions, a price into a PurchasingActivity, forwards Volley errors to a
 * SkinResponseListener, and relays a Task's outcome into a TaskCompletionSource.
 */
package app.ui;

import com.android.billingclient.api.d_2;
import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import ads.InterstitialAdManager;
import app.billing.PriceRequest;
import app.skins.SkinApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiCallback implements InterstitialAdManager.Callback, com.android.billingclient.api.ProductDetailsResponseListener, com.android.volley.Response.ErrorListener, com.google.android.gms.tasks.Continuation {

    public final Object wrapped;

    @Override
    public final void onFinished() {
        CategoryActivity categoryActivity = (CategoryActivity) this.wrapped;
        Objects.requireNonNull(categoryActivity);
        // The ad key is read from preferences under interstitialAdsThree, and that same string is
        // the default when the key is unset.
        SplashActivity.interstitialAds.showInterstitial(categoryActivity, SplashActivity.appPreferences.prefs.getString("interstitialAdsThree", "interstitialAdsThree"));
    }

    @Override
    public final void onProductDetailsResponse(List list) {
        PriceRequest priceRequest = (PriceRequest) this.wrapped;
        PurchasingActivity purchasingActivity = priceRequest.activity;
        purchasingActivity.productTitle = ((d_2) ((ArrayList) list).get(0)).e_4;
        if ("subs".equals(((d_2) ((ArrayList) list).get(0)).d)) {
            // Only subscription products read a price, taken from the first entry at each level of
            // the nested lists; an empty list at any level throws.
            priceRequest.activity.subscriptionPrice = ((d_2.b_2) ((d_2.d_3) ((d_2) ((ArrayList) list).get(0)).h.get(0)).b.a.get(0)).a;
        }
        priceRequest.activity.updateViews();
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError apiError) {
        SkinApi.SkinResponseListener skinResponseListener = (SkinApi.SkinResponseListener) this.wrapped;
        skinResponseListener.onError(apiError);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.wrapped;
        // trySetResult and trySetException leave a source that is already completed unchanged
        // instead of throwing.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        completionSource.trySetException(exception);
        return null;
    }

    public MultiCallback(Object obj) {
        this.wrapped = obj;
    }
}
