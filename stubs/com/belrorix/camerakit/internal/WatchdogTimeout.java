// The SDK's socket I/O watchdog: between enter() and exit() an operation that outlives the timeout gets cancel() called.
package com.belrorix.camerakit.internal;

import java.io.InterruptedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WatchdogTimeout extends Timeline {

    private static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camerakit-watchdog");
        thread.setDaemon(true);
        return thread;
    });

    private long timeoutNanos;

    private ScheduledFuture<?> pending;

    private AtomicBoolean fired = new AtomicBoolean(false);

    /** Called on the watchdog thread when an entered operation outlives the timeout. */
    public abstract void cancel();

    public WatchdogTimeout timeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    /** Starts watching; a zero timeout watches nothing. */
    public final synchronized void enter() {
        if (pending != null) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        final AtomicBoolean flag = new AtomicBoolean(false);
        fired = flag;
        if (timeoutNanos == 0) {
            return;
        }
        pending = WATCHDOG.schedule(() -> {
            flag.set(true);
            cancel();
        }, timeoutNanos, TimeUnit.NANOSECONDS);
    }

    /** Stops watching; true when the timeout fired while entered. */
    public final synchronized boolean exit() {
        ScheduledFuture<?> future = pending;
        pending = null;
        if (future != null) {
            future.cancel(false);
        }
        return fired.getAndSet(false);
    }

    /** The same as exit(), under the name the sink side calls. */
    public final boolean timedOut() {
        return exit();
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
