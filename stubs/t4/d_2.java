package t4;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdLoader: a = loadAd. */
public final class d_2 {
    private final a5.b3_2 loader;

    public d_2(Context context, a5.b3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load(request);
    }
}
