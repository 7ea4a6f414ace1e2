package d6;

/** Stand-in for Google Mobile Ads' wrapper of an OnNativeAdLoadedListener. */
public final class qv {
    public final h5.b_2.c_2 listener;

    public qv(h5.b_2.c_2 listener) {
        this.listener = listener;
    }
}
