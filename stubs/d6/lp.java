package d6;

/** Stand-in for Google Mobile Ads' gmsg handlers: j handles "/result". */
public final class lp {
    public static final Object j = new Object();
}
