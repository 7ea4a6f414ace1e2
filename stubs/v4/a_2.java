package v4;

import android.app.Activity;
import android.content.Context;
import ads.gma.AdsStandIn;

/** Stand-in for Google Mobile Ads' AppOpenAd: b = load, c = setFullScreenContentCallback, d = show. */
public class a_2 {
    /** AppOpenAdLoadCallback: m loaded, l failed. */
    public abstract static class a_3 {
        public void m(Object ad) {
        }

        public void l(t4.j_2 error) {
        }
    }

    private androidx.activity.result.c_2 callback;

    public static void b(Context context, String adUnitId, t4.e_2 request, a_3 loadCallback) {
        AdsStandIn.load(adUnitId, () -> loadCallback.m(new a_2()), loadCallback::l);
    }

    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        AdsStandIn.show(callback);
    }
}
