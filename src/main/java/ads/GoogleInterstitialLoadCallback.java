/*
 * Load callback used by the google-facebook mode of showInterstitial. On success it stores the ad
 * in the manager's static googleAd slot and attaches GoogleFullScreenCallback. On failure it
 * clears the slot, counts a Google failure and, while Facebook has failed fewer than 3 times,
 * starts a Facebook interstitial with placementId.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class GoogleInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;
    public final String placementId;

    public GoogleInterstitialLoadCallback(InterstitialAdManager manager, Context context, String str) {
        this.manager = manager;
        this.context = context;
        this.placementId = str;
    }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    Log.e("AdsTAG-Interstitial-Google", "Interstitial Not Loaded: " + adError.getMessage());
    // Clearing the slot makes InterstitialShowTask take its Facebook branch instead of showing an
    // ad from an earlier load.
    InterstitialAdManager.googleAd = null;
    ++manager.googleFailures;
    if (manager.facebookFailures < 3) {
      // The listener in loadFacebookInterstitial only counts failures, so this chain makes at most
      // one fallback attempt per failed Google load.
      manager.loadFacebookInterstitial(context, placementId);
    } else {
      Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ads are frequently loaded.");
    }
  }

  @Override
  public void onAdLoaded(InterstitialAd ad) {
    InterstitialAdManager.googleAd = ad;
    InterstitialAdManager.googleAd.setFullScreenContentCallback(new GoogleFullScreenCallback());
  }
}
