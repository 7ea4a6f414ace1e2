package com.google.android.datatransport.runtime.logging;

import android.util.Log;

/** Stand-in for DataTransport's Logging. */
public final class Logging {
    public static void d(String format, Object arg) {
        Log.d("TransportRuntime", String.format(format, arg));
    }

    /**
     * Logs without the Log.isLoggable check the real class makes.
     */
    public static void d(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
