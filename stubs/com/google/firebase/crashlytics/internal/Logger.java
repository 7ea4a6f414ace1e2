package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Stand-in for Crashlytics' Logger: d debug, w warn. */
public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    /**
     * Always logs; the real logger checks Log.isLoggable first.
     */
    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void w(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
