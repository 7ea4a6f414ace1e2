/*
 * Full-screen callbacks for a Google app-open ad owned by OpenAds. When the ad shows, it sets the
 * shared isAdShowing flag. When it is dismissed, it clears the ad and the flag, starts loading the
 * next ad with the same placement ID, and signals completion. If it fails to show, it only signals
 * completion. Completion casts the listener to OpenAdCompletion, so any other CompletionListener
 * throws ClassCastException.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adflow.AdFlow;

import com.lib.master.ads.OpenAds;

import startup.OpenAdCompletion;

public final class OpenAdCallback extends FullScreenContentCallback {
    public final OpenAds openAds;
    public final String placementId;
    public final AdFlow.CompletionListener callback;

    public OpenAdCallback(OpenAds openAds, String str, AdFlow.CompletionListener callback) {
        this.openAds = openAds;
        this.placementId = str;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        openAds.appOpenAd = null;
        OpenAds.isAdShowing = false;
        openAds.loadAd(placementId);
        ((OpenAdCompletion) callback).complete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On this path appOpenAd and isAdShowing keep their current values, and no reload is
        // started.
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
        ((OpenAdCompletion) callback).complete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isAdShowing = true;
    }
}
