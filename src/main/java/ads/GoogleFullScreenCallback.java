/*
 * Logs the four full-screen lifecycle events of a Google interstitial under the Google
 * interstitial tag and changes no state. GoogleInterstitialLoadCallback attaches it to each ad it
 * loads.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class GoogleFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Interstitial-Google", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error message is appended right after the period, with no space between them.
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
