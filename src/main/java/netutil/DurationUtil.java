package netutil;

import java.util.concurrent.TimeUnit;

/**
 * Network timeouts: timeoutFor(unit) is the app's HTTP timeout (one minute) in the given unit.
 */
public final class DurationUtil {

    public static long timeoutFor(TimeUnit unit) {
        return unit.convert(60, TimeUnit.SECONDS);
    }
}
