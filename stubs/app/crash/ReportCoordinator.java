package app.crash;

/** Stand-in for Crashlytics' SessionReportingCoordinator. */
public final class ReportCoordinator {
}
