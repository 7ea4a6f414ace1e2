package com.google.firebase.crashlytics.internal.breadcrumbs;

import app.analytics.breadcrumbs.BreadcrumbHandler;

/** Stand-in for Crashlytics' DisabledBreadcrumbSource: it takes handlers and does nothing. */
public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    /**
     * Silent here; the real one logs.
     */
    @Override
    public void register(BreadcrumbHandler handler) {
    }
}
