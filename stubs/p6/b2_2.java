package p6;

/** Stand-in for Google measurement's consent flags: L is the key read. */
public final class b2_2 {
    public static final String L = "consent";
}
