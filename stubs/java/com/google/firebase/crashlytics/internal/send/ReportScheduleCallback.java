/*
 * Stand-in for the crash-report library's small callbacks, one class with a kind. Kind 3: the
 * transport's schedule callback; completes the task source (owner) with the report (value), or
 * with the error.
 */
package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReportScheduleCallback implements TransportScheduleCallback {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ReportScheduleCallback(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onSchedule(Exception error) {
        switch (kind) {
            case 3:
                TaskCompletionSource source = (TaskCompletionSource) owner;
                if (error != null) {
                    source.trySetException(error);
                } else {
                    source.trySetResult(value);
                }
                break;
        }
    }
}
