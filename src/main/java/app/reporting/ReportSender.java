/*
 * Sends Crashlytics reports through Google DataTransport and tracks a load level for a bounded
 * single-thread executor. The executor's work queue is an ArrayBlockingQueue sized from the
 * settings' capacity. updateLevel moves currentLevel between 0 and 100 by one unit per elapsed
 * step period, depending on whether that queue is full. sendReport schedules each report as an
 * urgent event and passes the caller's TaskCompletionSource to ReportScheduleCallback.
 */
package app.reporting;

import holders.GamesPrefs;

import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.ReportScheduleCallback;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.settings.json.ReportSettings;

public final class ReportSender {
    public int currentLevel;
    public final double queueLimit;
    public final double weight;
    /**
     * Step period in milliseconds. A stepSeconds of zero makes the long division in updateLevel
     * throw ArithmeticException.
     */
    public final long stepMillis;
    public final Transport transport;
    public long lastRefillTime;
    public final GamesPrefs reportListener;
    public final int maxQueueSize;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;

    public ReportSender(Transport transport, ReportSettings settings, GamesPrefs reportListener) {
        double limit = settings.queueCapacity;
        long stepSeconds = settings.stepSeconds;
        this.queueLimit = limit;
        this.weight = settings.weight;
        this.stepMillis = stepSeconds * 1000;
        this.transport = transport;
        this.reportListener = reportListener;
        // The capacity is truncated from double to int, so 2.9 becomes 2. ArrayBlockingQueue
        // rejects any capacity below 1 with IllegalArgumentException.
        this.maxQueueSize = (int) limit;
        this.queue = new ArrayBlockingQueue(this.maxQueueSize);
        // With one core thread, one maximum thread and this queue, tasks run one at a time and
        // wait in the queue up to its capacity.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.currentLevel = 0;
        this.lastRefillTime = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed period.
    public final int updateLevel() {
        // The first call only starts the clock, so it sees zero elapsed steps and returns the
        // current level.
        if (this.lastRefillTime == 0) {
            this.lastRefillTime = System.currentTimeMillis();
        }
        // For example, with stepMillis 60000 and 150000 ms since lastRefillTime there are 2 steps.
        // A full queue at level 99 then gives min(100, 101) = 100, and a non-full queue at level 1
        // gives max(0, -1) = 0.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastRefillTime) / this.stepMillis);
        int min = this.queue.size() == this.maxQueueSize ? Math.min(100, this.currentLevel + elapsedSteps) : Math.max(0, this.currentLevel - elapsedSteps);
        // The timestamp moves only when the level changes. Time keeps accumulating while the level
        // is clamped or unchanged, and any leftover fraction of a period is dropped on a change.
        if (this.currentLevel != min) {
            this.currentLevel = min;
            this.lastRefillTime = System.currentTimeMillis();
        }
        return min;
    }

    /**
     * Logs the session id at debug level when the FirebaseCrashlytics tag allows it, then
     * schedules the report. Neither the executor nor the level is consulted here.
     */
    public final void sendReport(final CrashlyticsReportWithSessionId data, final TaskCompletionSource taskSource) {
        final String reportId = data.sessionId;
        String tag = "FirebaseCrashlytics";
        String prefix = "Sending report through Google DataTransport: ";
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(reportId);
        StringBuilder messageBuilder = stringBuilder;
        int debugLevel = 3;
        String message = messageBuilder.toString();
        boolean loggable = Log.isLoggable(tag, debugLevel);
        if (loggable) {
            Log.d(tag, message, null);
        }

        // Only data.report is wrapped in the urgent event. The whole data object goes with the
        // task source to ReportScheduleCallback.
        transport.schedule(Event.ofUrgent(data.report), new ReportScheduleCallback(taskSource, 3, data));
    }
}
