package com.google.android.gms.ads;

import android.content.Context;
import startup.StartupListener;
import startup.StartupStatus;

/** Stand-in for Google Mobile Ads' MobileAds: a = initialize, which completes at once. */
public final class MobileAds {
    public static void a(Context context, StartupListener listener) {
        listener.onStartupComplete(new StartupStatus());
    }
}
