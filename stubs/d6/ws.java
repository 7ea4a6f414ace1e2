package d6;

/** Stand-in for Google Mobile Ads' mediation adapter creator handed to the AdLoader builder. */
public final class ws {
}
