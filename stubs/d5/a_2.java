package d5;

import android.app.Activity;
import android.content.Context;
import ads.gma.AdsStandIn;

/** Stand-in for Google Mobile Ads' InterstitialAd: b = load, c = setFullScreenContentCallback, e = show. */
public class a_2 {
    private androidx.activity.result.c_2 callback;

    public static void b(Context context, String adUnitId, t4.e_2 request, b_2 loadCallback) {
        AdsStandIn.post(() -> {
            if (AdsStandIn.hasId(adUnitId)) loadCallback.m(new a_2());
            else loadCallback.l(new t4.j_2(1, "Invalid ad unit id"));
        });
    }

    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback == null) return;
        callback.e();
        callback.d();
        callback.b();
    }
}
