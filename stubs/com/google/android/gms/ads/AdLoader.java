package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdLoader. */
public final class AdLoader {
    private final a5.b3_2 loader;

    public AdLoader(Context context, a5.b3_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
