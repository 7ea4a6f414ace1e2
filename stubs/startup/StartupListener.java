package startup;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener. */
public interface StartupListener {
    void onStartupComplete(StartupStatus status);
}
