package cipher;

/**
 * Stand-in for the app's hidden endpoint decoder. It decodes nothing: every endpoint is the API
 * server named by the system property "skins.api.url", this machine's loopback by default.
 */
public final class StringCipher {
    public static final String DEFAULT_URL = "http://127.0.0.1:8080/api";

    public static String decode(String key, String iv, String part1, String part2, String part3) {
        return System.getProperty("skins.api.url", DEFAULT_URL);
    }
}
