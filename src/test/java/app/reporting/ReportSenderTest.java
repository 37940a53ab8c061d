package app.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.settings.json.ReportSettings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import k7.ReportWithId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import v3.PrioritizedEvent;
import v3.ReportPriority;
import z5.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {

    // Sets the level and backdates the clock, then returns the new level.
    private static int update(ReportSender sender, int level, long agoMillis) {
        sender.currentLevel = level;
        sender.lastRefillTime = System.currentTimeMillis() - agoMillis;
        return sender.updateLevel();
    }

    @Test
    public void levelMovesByWholeStepsWithinBounds() throws Exception {
        ReportSender sender = new ReportSender((e, cb) -> { }, new ReportSettings(1, 1.5, 1), null);
        CountDownLatch release = new CountDownLatch(1);
        sender.executor.execute(() -> { try { release.await(); } catch (InterruptedException ignored) { } });
        sender.executor.execute(() -> { });                                  // waits in the full queue
        assertEquals(2, update(sender, 0, 2500));                            // two whole steps up
        assertEquals(100, update(sender, 99, 5000));                         // capped at 100
        long clock = System.currentTimeMillis() - 1500;
        sender.lastRefillTime = clock;
        assertEquals(100, sender.updateLevel());
        assertEquals(clock, sender.lastRefillTime);                          // level unchanged: clock kept
        release.countDown();
        while (!sender.queue.isEmpty()) Thread.sleep(5);
        assertEquals(1, update(sender, 3, 2500));                            // falls while not full
        assertEquals(0, update(sender, 3, 9000));                            // floored at 0
        sender.executor.shutdown();
    }

    @Test
    public void sendReportSchedulesAtHighestPriorityAndCompletesSource() {
        List<PrioritizedEvent> sent = new ArrayList<>();
        ReportSender sender = new ReportSender((event, cb) -> { sent.add(event); cb.onSchedule(null); },
            new ReportSettings(2, 1.5, 60), null);
        ReportWithId data = new ReportWithId("report", "id1");
        TaskSource source = new TaskSource();
        sender.sendReport(data, source);
        assertSame("report", sent.get(0).payload);
        assertEquals(ReportPriority.HIGHEST, sent.get(0).priority);
        assertSame(data, source.getTask().getResult());
        sender.executor.shutdown();
    }
}
