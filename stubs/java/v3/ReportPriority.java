/* Stand-in for the data-transport library's Priority. */
package v3;

public enum ReportPriority {
    HIGHEST
}
