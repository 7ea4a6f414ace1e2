package a5;

/** Stand-in for Google Mobile Ads' no-op AdLoader stub. */
public final class c3_2 {
}
