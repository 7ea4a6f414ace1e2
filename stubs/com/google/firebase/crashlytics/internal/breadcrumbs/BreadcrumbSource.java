package com.google.firebase.crashlytics.internal.breadcrumbs;

import app.analytics.breadcrumbs.BreadcrumbHandler;

/** Stand-in for Crashlytics' BreadcrumbSource. */
public interface BreadcrumbSource {
    void register(BreadcrumbHandler handler);
}
