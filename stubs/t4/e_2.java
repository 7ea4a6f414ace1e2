package t4;

/** Stand-in for Google Mobile Ads' AdRequest; a_2 is its Builder. */
public final class e_2 {
    public static final class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
