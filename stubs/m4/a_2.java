package m4;

import android.util.Log;

/** Stand-in for DataTransport's Logging: e debug with one argument, a debug, c error. */
public final class a_2 {
    public static void e(String format, Object arg) {
        Log.d("TransportRuntime", String.format(format, arg));
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
