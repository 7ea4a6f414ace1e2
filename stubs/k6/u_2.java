package k6;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play Billing's helper: a reads RESPONSE_CODE, c reads DEBUG_MESSAGE, e and f warn. */
public final class u_2 {
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A missing RESPONSE_CODE gives 6 here; Play Billing's helper assumes OK, 0.
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
