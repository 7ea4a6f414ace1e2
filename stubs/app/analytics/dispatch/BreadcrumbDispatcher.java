package app.analytics.dispatch;

import app.analytics.breadcrumbs.BreadcrumbHandler;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' breadcrumb event receiver: hands each breadcrumb to its handlers. */
public final class BreadcrumbDispatcher implements com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public BreadcrumbDispatcher(int kind) {
    }

    @Override
    public void register(BreadcrumbHandler handler) {
        // Keeps every handler, where Crashlytics' receiver keeps only the latest.
        handlers.add(handler);
    }

    public void dispatch(String breadcrumb) {
        for (BreadcrumbHandler handler : handlers) handler.handleBreadcrumb(breadcrumb);
    }
}
