package com.bumptech.glide.manager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for two helpers the code reaches under one name: h is ViewBindings.findChildViewById,
 * p is the Crashlytics logger (d debug, n warn).
 */
public final class b_2 {
    public static final b_2 p = new b_2();

    public static View h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void n(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
