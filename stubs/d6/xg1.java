package d6;

/** Stand-in for Google Mobile Ads' event flags. */
public final class xg1 {
    public static final int a = 0;
}
