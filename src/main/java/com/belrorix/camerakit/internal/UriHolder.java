package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A session's disposable executors: one cached thread pool and one scheduled pool, each built on
 * first use. The scheduled pool is read under several names (main, serial, work, aux, default),
 * the thread pool as threadPoolExecutor and threadPool. close() shuts both down.
 */
public final class UriHolder {
    private static final ThreadFactory DAEMON_THREADS = runnable -> {
        Thread thread = new Thread(runnable, "camerakit-session");
        thread.setDaemon(true);
        return thread;
    };

    public final Lazy threadPoolExecutor = new Lazy(() -> new ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), DAEMON_THREADS));
    public final Lazy scheduledExecutor = new Lazy(() -> new ScheduledThreadPoolExecutor(1, DAEMON_THREADS));
    public final Lazy threadPool = threadPoolExecutor;
    public final Lazy mainScheduledPool = scheduledExecutor;
    public final Lazy serialScheduledPool = scheduledExecutor;
    public final Lazy workScheduledPool = scheduledExecutor;
    public final Lazy auxScheduledPool = scheduledExecutor;
    public final Lazy defaultScheduledPool = scheduledExecutor;

    public void close() {
        ((ThreadPoolExecutor) threadPoolExecutor.getValue()).shutdown();
        ((ScheduledThreadPoolExecutor) scheduledExecutor.getValue()).shutdown();
    }
}
