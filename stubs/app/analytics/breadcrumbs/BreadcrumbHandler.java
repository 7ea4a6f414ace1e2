package app.analytics.breadcrumbs;

/** Stand-in for Crashlytics' BreadcrumbHandler. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
