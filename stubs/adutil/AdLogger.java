package adutil;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger. */
public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
