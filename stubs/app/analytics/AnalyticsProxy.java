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
    public n8.b_2 breadcrumbSource = new n8.c_2();
    public EventLogger eventLogger;
}
