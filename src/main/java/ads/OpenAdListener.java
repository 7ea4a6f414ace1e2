/*
 * Full-screen callback for an app-open ad that only tracks state. Showing sets the static
 * OpenAds.isAdShowing flag, and dismissal clears it and drops the held appOpenAd. It neither
 * reloads nor reports completion, and a failed show only logs.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.lib.master.ads.OpenAds;


public final class OpenAdListener extends FullScreenContentCallback {
    public final OpenAds openAds;

    public OpenAdListener(OpenAds openAds) {
        super();
        this.openAds = openAds;
    }

    // Called when the ad is dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        openAds.appOpenAd = null;
        // isAdShowing is static, so its value is shared by every OpenAds instance.
        OpenAds.isAdShowing = false;
    }

    // Called when the ad is shown.
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isAdShowing = true;
    }

    // Called when the ad fails to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
    }
}
