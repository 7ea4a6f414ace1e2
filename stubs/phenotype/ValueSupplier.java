package phenotype;

/** Stand-in for Google Play services' flag value supplier. */
public interface ValueSupplier {
    Object supply();
}
