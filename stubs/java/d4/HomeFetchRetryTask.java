/*
 * Stand-in for the crash-report library's small callbacks, one class with a kind. Kind 3: the
 * transport's schedule callback; completes the task source (owner) with the report (value), or
 * with the error.
 */
package d4;

import m.ReportTransport;
import z5.TaskSource;

public final class HomeFetchRetryTask implements ReportTransport.ScheduleCallback {
    public final Object owner;
    public final int kind;
    public final Object value;

    public HomeFetchRetryTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onSchedule(Exception error) {
        switch (kind) {
            case 3:
                TaskSource source = (TaskSource) owner;
                if (error != null) {
                    source.trySetException(error);
                } else {
                    source.trySetResult(value);
                }
                break;
        }
    }
}
