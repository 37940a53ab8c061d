/*
 * Stand-in for the report transport (the data-transport library's Transport): schedule hands an
 * event on for sending and tells the callback when it is scheduled (error null) or failed.
 */
package m;

import v3.PrioritizedEvent;

public interface ReportTransport {
    void schedule(PrioritizedEvent event, ScheduleCallback callback);

    interface ScheduleCallback {
        void onSchedule(Exception error);
    }
}
