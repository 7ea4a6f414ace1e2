package d6;

/** Stand-in for Google Mobile Ads' event. */
public final class nb2 {
}
