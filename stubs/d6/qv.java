package d6;

/** Stand-in for Google Mobile Ads' wrapper of an OnNativeAdLoadedListener. */
public final class qv {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener;

    public qv(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
