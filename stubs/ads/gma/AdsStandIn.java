/*
 * show reports the dismissal before it returns, on the caller's thread; real full-screen ads
 * report it only when the user closes them.
 */
package ads.gma;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper shared by the ad network stand-ins: every answer arrives on the main looper, as
 * the real SDKs deliver theirs.
 */
public final class AdsStandIn {
    private AdsStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean hasId(String id) {
        return id != null && !id.trim().isEmpty();
    }

    /** Answers a load on the main looper: loaded for a non-empty unit id, else a load error. */
    public static void load(String adUnitId, Runnable loaded, java.util.function.Consumer<com.google.android.gms.ads.LoadAdError> failed) {
        post(() -> {
            if (hasId(adUnitId)) loaded.run();
            else failed.accept(new com.google.android.gms.ads.LoadAdError(1, "Invalid ad unit id"));
        });
    }

    /** Shows a full-screen ad: shown, impression, then dismissed. */
    public static void show(com.google.android.gms.ads.FullScreenContentCallback callback) {
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
