/*
 * Load callback for an app-open ad. On success it stores the ad and its load time on OpenAds,
 * attaches an OpenAdCallback and shows the ad at once on OpenAds' current activity. On failure it
 * logs the error and signals completion. The completion listener is always the shared
 * OpenAdCompletion instance.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import adflow.AdFlow;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lib.master.ads.OpenAds;

import java.util.Date;

import startup.OpenAdCompletion;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAds openAds;
    public final String placementId;
    public final AdFlow.CompletionListener callback;

  public OpenAdLoadCallback(OpenAds openAds, String str) {
    this.openAds = openAds;
    this.placementId = str;
    this.callback = OpenAdCompletion.instance;
  }

  @Override
  public void onAdLoaded(AppOpenAd appOpenAd) {
        Log.e("AdsTAG-Open-Google", "Open ad loaded.");
        this.openAds.appOpenAd = appOpenAd;
        // Milliseconds since the epoch, taken at the moment the load finished.
        this.openAds.loadTime = new Date().getTime();
        OpenAdCallback openAdCallback = new OpenAdCallback(this.openAds, this.placementId, this.callback);
        AppOpenAd loadedAd = this.openAds.appOpenAd;
        // The ad is read back from the field rather than from the parameter, so these checks throw
        // if appOpenAd is null at that point.
        Intrinsics.checkNotNull(loadedAd);
        loadedAd.setFullScreenContentCallback(openAdCallback);
        loadedAd = this.openAds.appOpenAd;
        Intrinsics.checkNotNull(loadedAd);
        Activity activity = this.openAds.currentActivity;
        // Showing needs a current activity; if none is set, this check throws after the ad has
        // been stored but before it is shown.
        Intrinsics.checkNotNull(activity);
        loadedAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdsTAG-Open-Google", "Open ad " + loadAdError);
        ((OpenAdCompletion) callback).complete();
    }
}
