package config;

/** Stand-in for the app's hidden config store: it holds nothing, so each read gives its default. */
public final class ConfigReader {
    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
