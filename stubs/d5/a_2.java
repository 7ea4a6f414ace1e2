package d5;

import android.app.Activity;
import android.content.Context;
import ads.gma.AdsStandIn;

/** Stand-in for Google Mobile Ads' InterstitialAd: b = load, c = setFullScreenContentCallback, e = show. */
public class a_2 {
    private androidx.activity.result.c_2 callback;

    public static void b(Context context, String adUnitId, t4.e_2 request, b_2 loadCallback) {
        AdsStandIn.load(adUnitId, () -> loadCallback.m(new a_2()), loadCallback::l);
    }

    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        AdsStandIn.show(callback);
    }
}
