package ads;

import android.content.Context;
import android.util.Log;

import androidx.activity.o_2;

/**
 * placementId is the Facebook id used when this Google load fails.
 */
public final class GoogleInterstitialLoadCallback extends d5.b_2 {
    public final InterstitialAdManager manager;
    public final Context context;
    public final String placementId;

    public GoogleInterstitialLoadCallback(InterstitialAdManager manager, Context context, String str) {
        this.manager = manager;
        this.context = context;
        this.placementId = str;
    }

  @Override
  public void l(t4.j_2 adError) {
    Log.e("AdsTAG-Interstitial-Google", o_2.b("Interstitial Not Loaded: ").append(adError.b).toString());
    InterstitialAdManager.googleAd = null;
    // Counted before the check; Facebook is tried only while its own counter is under three.
    ++manager.googleFailures;
    if (manager.facebookFailures < 3) {
      manager.loadFacebookInterstitial(context, placementId);
    } else {
      Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ads are frequently loaded.");
    }
  }

  @Override
  public void m(Object object) {
    // On success nothing else loads; the ad stays in the static slot until InterstitialShowTask
    // shows it.
    InterstitialAdManager.googleAd = ((d5.a_2) object);
        InterstitialAdManager.googleAd.c(new GoogleFullScreenCallback());
  }
}
