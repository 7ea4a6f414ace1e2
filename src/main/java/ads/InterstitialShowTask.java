/*
 * Delayed step scheduled by showProgressDialog. It shows the Google interstitial if one is held,
 * or otherwise the Facebook one if it is loaded and not invalidated. It then dismisses the
 * progress dialog, clears the slot it checked and, in either case, calls the callback.
 */
package ads;

import android.app.Activity;
import android.content.Context;

public final class InterstitialShowTask implements Runnable {
    public final Context context;
    public final InterstitialAdManager manager;
    public final InterstitialAdManager.Callback callback;

    public InterstitialShowTask(Context context, InterstitialAdManager manager, InterstitialAdManager.Callback callback) {
        this.context = context;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (InterstitialAdManager.googleAd != null) {
            // The cast requires the context given to showProgressDialog to be an Activity; any
            // other Context throws ClassCastException.
            InterstitialAdManager.googleAd.show((Activity) context);
            manager.dismissProgressDialog();
            InterstitialAdManager.googleAd = null;
        } else {
            if (InterstitialAdManager.facebookAd != null && InterstitialAdManager.facebookAd.isAdLoaded()) {
                if (!InterstitialAdManager.facebookAd.isAdInvalidated()) {
                    InterstitialAdManager.facebookAd.show();
                }
            }
            manager.dismissProgressDialog();
            // The Facebook slot is cleared even when nothing was shown, so the next show needs a
            // fresh load; the Google branch leaves facebookAd untouched.
            InterstitialAdManager.facebookAd = null;
        }
        callback.onFinished();
    }
}
