package phenotype;

/** Stand-in for Google Play services' flag config stores. */
public final class ConfigStores {
    public static final ConfigStore instance = new ConfigStore();
}
