/*
 * Tests ReportSender's fill level and its send path, using a Transport that records each event and
 * runs each schedule callback at once. updateLevel moves currentLevel by whole steps of elapsed
 * time since lastRefillTime. It rises while the executor's queue is full and falls while it is
 * not, and stays within 0 to 100. sendReport schedules the report's payload and completes the
 * caller's task source with the report.
 */
package app.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.settings.json.ReportSettings;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {

    // A transport that keeps what it is given and reports each event scheduled.
    private static Transport<Object> transport(List<Event<Object>> sent) {
        return new Transport<Object>() {
            @Override
            public void send(Event<Object> event) {
                sent.add(event);
            }

            @Override
            public void schedule(Event<Object> event, TransportScheduleCallback callback) {
                sent.add(event);
                // Reporting success with no error at once lets sendReport complete the task source
                // synchronously.
                callback.onSchedule(null);
            }
        };
    }

    // Sets the level and backdates the clock, then returns the new level.
    private static int update(ReportSender sender, int level, long agoMillis) {
        // Sets the fields directly so each case starts from a known level and elapsed time.
        sender.currentLevel = level;
        sender.lastRefillTime = System.currentTimeMillis() - agoMillis;
        return sender.updateLevel();
    }

    @Test
    public void levelMovesByWholeStepsWithinBounds() throws Exception {
        ReportSender sender = new ReportSender(transport(new ArrayList<>()), new ReportSettings(1, 1.5, 1), null);
        CountDownLatch release = new CountDownLatch(1);
        // The first task blocks on the latch and occupies the worker, so the next one waits in the
        // queue and makes it full.
        sender.executor.execute(() -> { try { release.await(); } catch (InterruptedException ignored) { } });
        sender.executor.execute(() -> { });                                  // waits in the full queue
        assertEquals(2, update(sender, 0, 2500));                            // two whole steps up
        assertEquals(100, update(sender, 99, 5000));                         // capped at 100
        long clock = System.currentTimeMillis() - 1500;
        sender.lastRefillTime = clock;
        assertEquals(100, sender.updateLevel());
        // With the level unchanged, lastRefillTime is not advanced, so the elapsed part step keeps
        // counting.
        assertEquals(clock, sender.lastRefillTime);                          // level unchanged: clock kept
        release.countDown();
        while (!sender.queue.isEmpty()) Thread.sleep(5);
        // With the queue not full, 2500 ms is two whole steps down, from 3 to 1.
        assertEquals(1, update(sender, 3, 2500));                            // falls while not full
        assertEquals(0, update(sender, 3, 9000));                            // floored at 0
        sender.executor.shutdown();
    }

    @Test
    public void sendReportSchedulesAtHighestPriorityAndCompletesSource() {
        List<Event<Object>> sent = new ArrayList<>();
        ReportSender sender = new ReportSender(transport(sent), new ReportSettings(2, 1.5, 60), null);
        CrashlyticsReportWithSessionId data = new CrashlyticsReportWithSessionId("report", "id1");
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The callback runs inside schedule, so by the time sendReport returns the task already
        // holds the report data.
        sender.sendReport(data, source);
        // The event carries the report itself, not the wrapper holding the session id.
        assertSame("report", sent.get(0).getPayload());
        assertEquals(Priority.HIGHEST, sent.get(0).getPriority());
        assertSame(data, source.getTask().getResult());
        sender.executor.shutdown();
    }
}
