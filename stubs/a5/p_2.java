package a5;

/** Stand-in for Google Mobile Ads' client registry: f.b makes AdLoader builders. */
public final class p_2 {
    public static final p_2 f = new p_2();
    public final Object b = new Object();
}
