package cipher;

/** Stand-in for the app's hidden string decoder: it decodes nothing. */
public final class CipherUtil {
    public static String decode(String encoded) {
        return null;
    }
}
