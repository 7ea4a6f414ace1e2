package ads;

import android.util.Log;

import adflow.AdFlow;

import com.lib.master.ads.OpenAds;

import startup.OpenAdCompletion;

public final class OpenAdCallback extends androidx.activity.result.c_2 {
    public final OpenAds openAds;
    public final String placementId;
    public final AdFlow.CompletionListener callback;

    /**
     * callback must be an OpenAdCompletion, or the casts in the handlers throw.
     */
    public OpenAdCallback(OpenAds openAds, String str, AdFlow.CompletionListener callback) {
        this.openAds = openAds;
        this.placementId = str;
        this.callback = callback;
    }

    /**
     * Clears the ad and the showing flag, preloads the next ad, then signals completion.
     */
    @Override
    public void b() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        openAds.appOpenAd = null;
        OpenAds.isAdShowing = false;
        openAds.loadAd(placementId);
        ((OpenAdCompletion) callback).complete();
    }

    /**
     * A show failure completes the flow but leaves appOpenAd and isAdShowing unchanged.
     */
    @Override
    public void c(t4.a_2 adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
        ((OpenAdCompletion) callback).complete();
    }

    @Override
    public void e() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isAdShowing = true;
    }
}
