package androidx.activity;

/** Stand-in for an outlined string helper: b starts a StringBuilder with the given text. */
public final class o_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
