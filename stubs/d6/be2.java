package d6;

/** Stand-in for Google Mobile Ads' queue entry. */
public final class be2 {
}
