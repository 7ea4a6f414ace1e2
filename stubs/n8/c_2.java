package n8;

import app.analytics.breadcrumbs.BreadcrumbHandler;

/** Stand-in for Crashlytics' DisabledBreadcrumbSource: it takes handlers and does nothing. */
public final class c_2 implements b_2 {
    @Override
    public void register(BreadcrumbHandler handler) {
    }
}
