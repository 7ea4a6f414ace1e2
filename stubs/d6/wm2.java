package d6;

/** Stand-in for Google Mobile Ads' event listener. */
public interface wm2 {
}
