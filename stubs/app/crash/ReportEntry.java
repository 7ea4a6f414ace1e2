package app.crash;

import java.io.File;

/** Stand-in for Crashlytics' report with its session id and file. */
public final class ReportEntry {
    /**
     * Carries no report object, unlike Crashlytics'.
     */
    private final String sessionId;
    private final File reportFile;

    public ReportEntry(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
