package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import ads.gma.AdsStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for Google Mobile Ads' InterstitialAd. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdsStandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored; callback events come only through AdsStandIn.show.
     */
    public void show(Activity activity) {
        AdsStandIn.show(callback);
    }
}
