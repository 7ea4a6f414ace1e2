package d6;

/** Stand-in for Google Mobile Ads' URL signal exception. */
public class mb extends Exception {
    public mb(String message) {
        super(message);
    }
}
