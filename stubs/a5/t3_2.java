package a5;

/** Stand-in for Google Mobile Ads' wrapper of an AdListener. */
public final class t3_2 {
    public final t4.c_2 listener;

    public t3_2(t4.c_2 listener) {
        this.listener = listener;
    }
}
