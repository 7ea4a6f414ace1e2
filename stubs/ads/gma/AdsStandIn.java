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
}
