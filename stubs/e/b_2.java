package e;

/** Stand-in for an unused tag type of a constructor. */
public final class b_2 {
}
