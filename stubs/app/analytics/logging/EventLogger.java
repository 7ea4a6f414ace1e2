package app.analytics.logging;

import android.os.Bundle;

/** Stand-in for Crashlytics' AnalyticsEventLogger. */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
