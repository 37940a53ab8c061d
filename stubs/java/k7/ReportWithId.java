/* Stand-in for the crash-report library's report paired with its id. */
package k7;

public final class ReportWithId {
    public final Object report;
    public final String reportId;

    public ReportWithId(Object report, String reportId) {
        this.report = report;
        this.reportId = reportId;
    }
}
