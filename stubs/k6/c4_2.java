package k6;

/** Stand-in for Play Billing's Preconditions: c = checkNotNull with a message. */
public final class c4_2 {
    public static Object c(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
