package n8;

import app.analytics.breadcrumbs.BreadcrumbHandler;

/** Stand-in for Crashlytics' BreadcrumbSource. */
public interface b_2 {
    void register(BreadcrumbHandler handler);
}
