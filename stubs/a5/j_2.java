package a5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' "new AdLoader.Builder" task: d builds the builder. */
public final class j_2 {
    private final String adUnitId;

    public j_2(Object client, Context context, String adUnitId, d6.ws adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new g0_2(adUnitId);
    }
}
