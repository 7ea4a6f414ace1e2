/*
 * Logs the four full-screen lifecycle events of a Google interstitial and changes no state. Its
 * behaviour matches GoogleFullScreenCallback; InterstitialAdManager.loadGoogleInterstitial is the
 * method that attaches this one.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class GoogleInterstitialCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Interstitial-Google", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsTAG-Interstitial-Google", "The ad failed to show." + adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        Log.e("AdsTAG-Interstitial-Google", "Interstitial ad impression logged!");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Interstitial-Google", "The ad was shown.");
    }
}
