package app.util;

import android.os.Bundle;
import app.measurement.AnalyticsLink;

/** Stand-in for Crashlytics' origin event logger: logs events to the connector as "clx". */
public final class LinkAction {
    public final AnalyticsLink link;

    public LinkAction(AnalyticsLink link, int kind) {
        this.link = link;
    }

    public void logEvent(Bundle bundle) {
        link.logEvent("clx", bundle);
    }
}
