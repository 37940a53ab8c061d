/* Stand-in for the data-transport library's Event: a payload with its sending priority. */
package v3;

public final class PrioritizedEvent {
    public final Object payload;
    public final ReportPriority priority;

    public PrioritizedEvent(Object payload, ReportPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
