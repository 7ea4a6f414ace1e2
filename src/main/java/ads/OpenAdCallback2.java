package ads;

import android.util.Log;

import app.ads.BaseApplication;
import handler.AdCompletionHandler;

import com.lib.master.ads.OpenAds;

import admob.FullScreenContentError;

public final class OpenAdCallback2 extends androidx.activity.result.c_2{
    public final String adKey;
    public final BaseApplication.AdCallback callback;
    public final OpenAds openAds;

    public OpenAdCallback2(OpenAds openAds, String adKey) {
        super();
        this.openAds = openAds;
        this.adKey = adKey;
        this.callback = AdCompletionHandler.INSTANCE;
    }

    // Called when the ad is dismissed; loads the next ad and reports completion.
    @Override
    public final void b() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        openAds.appOpenAd = null;
        OpenAds.isAdShowing = false;
        OpenAds openAds2 = openAds;
        openAds2.loadAd(adKey);
        ((AdCompletionHandler) callback).onComplete();
    }

    // Called when the ad is shown.
    @Override
    public final void e() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isAdShowing = true;
    }

    // Called when the ad fails to show.
    @Override
    public final void c(FullScreenContentError adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
        ((AdCompletionHandler) callback).onComplete();
    }
}
