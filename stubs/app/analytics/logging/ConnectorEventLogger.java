package app.analytics.logging;

import android.os.Bundle;
import app.util.LinkAction;

/** Stand-in for Crashlytics' blocking event logger: logs through the connector's action. */
public final class ConnectorEventLogger implements EventLogger {
    public final LinkAction action;

    public ConnectorEventLogger(LinkAction action) {
        this.action = action;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Logs without waiting, unlike Crashlytics' blocking logger.
        action.logEvent(bundle);
    }
}
