package ads;

import android.util.Log;

import androidx.activity.o_2;

/**
 * Only logs; clearing googleAd after showing happens in InterstitialShowTask.
 */
public final class GoogleInterstitialCallback extends androidx.activity.result.c_2 {
    @Override
    public void b() {
        Log.e("AdsTAG-Interstitial-Google", "The ad was dismissed.");
    }

    @Override
    public void c(t4.a_2 adError) {
        Log.e("AdsTAG-Interstitial-Google", o_2.b("The ad failed to show.").append(adError.b).toString());
    }

    @Override
    public void d() {
        Log.e("AdsTAG-Interstitial-Google", "Interstitial ad impression logged!");
    }

    @Override
    public void e() {
        Log.e("AdsTAG-Interstitial-Google", "The ad was shown.");
    }
}
