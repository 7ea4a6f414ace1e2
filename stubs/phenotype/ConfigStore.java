package phenotype;

/** Stand-in for Google Play services' flag config store. */
public final class ConfigStore {
}
