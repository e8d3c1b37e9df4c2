/*
 * Schedules a delayed DNS resolution task on the executor, growing the delay by a multiplier up to
 * a maximum and spreading it with random jitter. Only one task is pending at a time:
 * scheduleBackoff does nothing while the previous task has neither run nor been cancelled.
 */
package com.belrorix.camerakit.internal;

import app.dispatch2.DispatchRunnable2;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger = Logger.getLogger(DnsBackoffScheduler.class.getName());
    public RetryBackoff backoff;
    public MultiplexedDelegate backoffTask;
    public final ho0 syncContext;
    public final ScheduledExecutorHolder executor;

    public DnsBackoffScheduler(ScheduledExecutorHolder executor, ho0 syncContext) {
        this.executor = executor;
        this.syncContext = syncContext;
    }

    public final void scheduleBackoff(DispatchTask task) {
        ho0 syncContext = this.syncContext;
        syncContext.c();
        if (this.backoff == null) {
            // The backoff is created on first use and then kept, so successive calls continue the
            // same growing sequence.
            this.backoff = new RetryBackoff();
        }
        MultiplexedDelegate backoffTask = this.backoffTask;
        if (backoffTask == null || ((CancelableRunnable) backoffTask.delegate).ran || ((CancelableRunnable) backoffTask.delegate).cancelled) {
            RetryBackoff backoff = this.backoff;
            long nanos = backoff.nextBackoffNanos;
            double d = (double) nanos;
            // This delay uses the current value and only the next call sees the grown one: with a
            // multiplier of 1.5, 1s now becomes min(1.5s, max) next.
            backoff.nextBackoffNanos = Math.min((long) (backoff.multiplier * d), backoff.maxBackoffNanos);
            double jitter = backoff.jitter;
            double lower = -jitter * d;
            double upper = jitter * d;
            // A NaN jitter, or a negative jitter with a positive backoff, gives an inverted range
            // and throws.
            if (!(upper >= lower)) {
                throw new IllegalArgumentException();
            }
            // Random delay within +/- jitter around the current backoff
            long delayNanos = nanos + ((long) (backoff.random.nextDouble() * (upper - lower) + lower));
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            CancelableRunnable cancelableRunnable = new CancelableRunnable(task);
            this.backoffTask = new MultiplexedDelegate(cancelableRunnable, this.executor.service.schedule(new Wrapper(syncContext, cancelableRunnable, task, 3), delayNanos, timeUnit));
            Level level = Level.FINE;
            logger.log(level, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
        }
    }

    public final void reset() {
        ho0 syncContext = this.syncContext;
        syncContext.c();
        syncContext.b(new DispatchRunnable2(this, 16));
        syncContext.a();
    }
}
