/*
 * Periodically shuts down PooledWorker entries whose expiration time has passed. If a time unit is
 * given, the constructor starts a one-thread scheduler that calls run with the converted delay,
 * used as both the initial wait and the gap between runs. With a null unit the delay is 0 and
 * nothing is scheduled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledQueueSweeper implements Runnable {
    public final ConcurrentLinkedQueue queue;
    public final long delayNanos;
    public final CompositeDisposable removalFilter;
    public final ScheduledExecutorService scheduler;
    public final ScheduledFuture scheduledTask;
    public final NamedThreadFactory callback;

    public ScheduledQueueSweeper(long time, TimeUnit timeUnit, NamedThreadFactory callback) {
        long d;
        delayNanos = d = timeUnit != null ? timeUnit.toNanos(time) : 0L;
        queue = new ConcurrentLinkedQueue();
        removalFilter = new CompositeDisposable();
        this.callback = callback;
        ScheduledExecutorService exec;
        ScheduledFuture task;
        if (timeUnit != null) {
            exec = Executors.newScheduledThreadPool(1, WorkerPools.EVICTOR_FACTORY);
            task = exec.scheduleWithFixedDelay(this, d, d, TimeUnit.NANOSECONDS);
        } else {
            exec = null;
            task = null;
        }
        scheduler = exec;
        scheduledTask = task;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue q = queue;
        if (!q.isEmpty()) {
            long now = System.nanoTime();
            // The scan stops at the first worker that has not expired, leaving any entries behind
            // it for a later run. A worker is shut down only if it was removed from the queue and
            // also discarded from removalFilter.
            for (PooledWorker task : (ConcurrentLinkedQueue<PooledWorker>) q) {
                if (task.expirationTime <= now) {
                    if (q.remove(task) && removalFilter.discard(task)) {
                        task.shutdown();
                    }
                    continue;
                }
                return;
            }
        }
    }
}
