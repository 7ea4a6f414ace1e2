package d6;

/** Stand-in for Google Mobile Ads' event dispatcher: b is its listener. */
public final class vm2 {
    public final wm2 b;

    public vm2(wm2 listener) {
        this.b = listener;
    }
}
