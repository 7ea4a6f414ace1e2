/*
 * Full-screen callback for an app-open ad that also preloads a replacement and reports completion
 * to OpenAdCompletion's shared instance, which OpenAdListener does not do. On dismissal it clears
 * the held ad and the static showing flag, reloads with the same adKey, then completes. A failed
 * show only reports completion and leaves appOpenAd as it was.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.BaseApplication;
import adflow.AdFlow;
import startup.OpenAdCompletion;

import com.lib.master.ads.OpenAds;


public final class OpenAdCallback2 extends FullScreenContentCallback {
    public final String adKey;
    public final AdFlow.CompletionListener callback;
    public final OpenAds openAds;

    public OpenAdCallback2(OpenAds openAds, String adKey) {
        super();
        this.openAds = openAds;
        this.adKey = adKey;
        // The completion target is always the OpenAdCompletion singleton, so the casts in the
        // methods below always succeed.
        this.callback = OpenAdCompletion.instance;
    }

    // Called when the ad is dismissed; loads the next ad and reports completion.
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        // The shown ad and the static flag are both reset before loadAd(adKey) starts.
        openAds.appOpenAd = null;
        OpenAds.isAdShowing = false;
        OpenAds openAds2 = openAds;
        openAds2.loadAd(adKey);
        ((OpenAdCompletion) callback).complete();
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
        ((OpenAdCompletion) callback).complete();
    }
}
