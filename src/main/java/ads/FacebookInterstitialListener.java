/*
 * Receives interstitial load and display events from the Facebook Audience Network SDK for an
 * InterstitialAdManager and logs each one. Its only work beyond logging is on load failure: it
 * raises the manager's Facebook failure count and, while the manager's Google failure count is
 * below 3, falls back to loading a Google interstitial with the stored placement ID.
 */
package ads;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;
    public final Context context;
    /**
     * Passed unchanged to loadGoogleInterstitial on failure, so it is used as a Google ad unit ID,
     * not as the Facebook placement that failed.
     */
    public final String placementId;

    public FacebookInterstitialListener(InterstitialAdManager manager, Context context, String str) {
        this.manager = manager;
        this.context = context;
        this.placementId = str;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad impression logged!");
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");

        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());

        // showInterstitial reads this counter and stops requesting Facebook ads once it reaches 3.
        manager.facebookFailures = manager.facebookFailures + 1;

        // Fallback runs only while Google has failed fewer than 3 times; with googleFailures at 3,
        // nothing is loaded and only the log line is written.
        if (manager.googleFailures < 3) {
            manager.loadGoogleInterstitial(context, placementId);
        } else {
            Log.e("AdsTAG-Interstitial-Google", "Interstitial ads are frequently loaded.");
        }
    }
}
