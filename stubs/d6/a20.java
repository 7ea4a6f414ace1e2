package d6;

import android.util.Log;

/** Stand-in for Google Mobile Ads' client logger: h warn, e and c error. */
public final class a20 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
