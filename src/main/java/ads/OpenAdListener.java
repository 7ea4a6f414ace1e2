package ads;

import android.util.Log;

import com.lib.master.ads.OpenAds;


public final class OpenAdListener extends androidx.activity.result.c_2 {
    public final OpenAds openAds;

    public OpenAdListener(OpenAds openAds) {
        super();
        this.openAds = openAds;
    }

    // Called when the ad is dismissed.
    @Override
    public final void b() {
        Log.e("AdsTAG-Open-Google", "Open ad dismissed");
        openAds.appOpenAd = null;
        OpenAds.isAdShowing = false;
    }

    // Called when the ad is shown.
    @Override
    public final void e() {
        Log.e("AdsTAG-Open-Google", "Open ad showed");
        OpenAds.isAdShowing = true;
    }

    // Called when the ad fails to show.
    @Override
    public final void c(t4.a_2 adError) {
        Log.e("AdsTAG-Open-Google", "Open ad failed to show");
    }
}
