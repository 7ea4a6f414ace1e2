package app.measurement;

import android.os.Bundle;
import app.analytics.AnalyticsReceiver;

/** Stand-in for Firebase's AnalyticsConnector. */
public interface AnalyticsLink {
    /** A registration of a listener; null when none was made. */
    interface Registration {
    }

    Registration registerListener(String origin, AnalyticsReceiver receiver);

    void logEvent(String origin, Bundle bundle);
}
