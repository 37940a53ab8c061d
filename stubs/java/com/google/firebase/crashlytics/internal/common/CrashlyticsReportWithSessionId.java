/* Stand-in for the crash-report library's report paired with its session id. */
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsReportWithSessionId {
    public final Object report;
    public final String sessionId;

    public CrashlyticsReportWithSessionId(Object report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }
}
