package startup;

/** Stand-in for Google Mobile Ads' InitializationStatus. */
public final class StartupStatus {
}
