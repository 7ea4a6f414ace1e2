/*
 * One listener type serves three callers through the untyped host field. Each callback casts host
 * to the type it expects, so a host of the wrong kind throws ClassCastException when that callback
 * runs.
 */
package app.ui;

import ads.InterstitialAdManager;
import app.skins.SkinApi;
import app.skins.adapter.SearchAdapter;
import com.android.volley.Response;
import com.apps.roblox.skins.activity.SplashActivity;

/**
 * host is the dashboard (after its interstitial: load the next one), a SkinResponseListener (a
 * search answer) or the search screen (its adapter's listener).
 */
public final class NextScreenListener implements InterstitialAdManager.Callback, Response.Listener<String>, SearchAdapter.SearchListener {
    public final Object host;

    public NextScreenListener(Object host) {
        this.host = host;
    }

    @Override
    public void onFinished() {
        // Shows the next interstitial on host, which must be a Context. The ad unit is read from
        // interstitialAdsOne, and the key name itself is the default when nothing is stored.
        SplashActivity.interstitialAds.showInterstitial((android.content.Context) host, SplashActivity.appPreferences.prefs.getString("interstitialAdsOne", "interstitialAdsOne"));
    }

    /**
     * Forwards a Volley string response to host's onSuccess, so host must be a
     * SkinApi.SkinResponseListener here.
     */
    @Override
    public void onResponse(String response) {
        ((SkinApi.SkinResponseListener) host).onSuccess(response);
    }
}
