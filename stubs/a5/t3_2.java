package a5;

/** Stand-in for Google Mobile Ads' wrapper of an AdListener. */
public final class t3_2 {
    public final com.google.android.gms.ads.AdListener listener;

    public t3_2(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }
}
