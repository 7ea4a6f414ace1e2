package app.analytics;

import app.analytics.breadcrumbs.BreadcrumbHandler;
import app.analytics.logging.EventLogger;
import java.util.ArrayList;

/**
 * Stand-in for Crashlytics' AnalyticsDeferredProxy: breadcrumb handlers wait in a list until the
 * analytics connector makes a real breadcrumb source available.
 */
public final class AnalyticsProxy {
    public final ArrayList<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource breadcrumbSource = new com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource();
    /**
     * Starts null, where Crashlytics starts with an unavailable logger.
     */
    public EventLogger eventLogger;
}
