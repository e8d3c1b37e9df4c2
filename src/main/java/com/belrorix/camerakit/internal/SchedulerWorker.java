package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/**
 * A worker of a Scheduler: runs its tasks one after another until it is cancelled. Workers here
 * end either through dispose() or through cancel(), and report it through isCancelled() or
 * isDisposed(); each one overrides one form of each pair.
 */
public abstract class SchedulerWorker implements Cancellable3 {

    public abstract Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit);

    public static long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Cancellable3 schedule(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return isDisposed();
    }

    public boolean isDisposed() {
        return isCancelled();
    }
}
