/*
 * A ThreadFactory gives every thread it creates the same fixed name and the daemon flag chosen at
 * construction, and runs the supplied Runnable as is.
 */
package app.util.threads;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.name);
        thread.setDaemon(this.daemon);

        return thread;
    }
}
