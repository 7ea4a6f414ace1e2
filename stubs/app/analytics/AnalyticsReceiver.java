package app.analytics;

import app.analytics.dispatch.BreadcrumbDispatcher;
import app.analytics.logging.ConnectorEventLogger;

/** Stand-in for Crashlytics' analytics listener: where connector events are received. */
public final class AnalyticsReceiver {
    public BreadcrumbDispatcher breadcrumbReceiver;
    public ConnectorEventLogger eventReceiver;
}
