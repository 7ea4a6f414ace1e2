package u5;

/** Stand-in for Google Play services' Preconditions: i and h = checkNotNull. */
public final class m_2 {
    public static <T> T i(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
