/*
 * Builds every way of running a task on top of createWorker. A one-shot task gets a fresh worker,
 * and that worker is returned as the task's handle, so cancelling the handle cancels the worker. A
 * periodic task keeps one worker, which schedules the next run each time a run ends.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the workers it creates. Each direct task gets a worker of its own, cancelled when
 * the task has run.
 */
public abstract class Scheduler {

    public abstract SchedulerWorker createWorker();

    public Cancellable3 scheduleDirect(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Cancellable3 scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        return schedule(runnable, delay, unit);
    }

    public Cancellable3 schedule(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit) {
        SchedulerWorker worker = createWorker();
        worker.schedule(() -> {
            try {
                runnable.run();
            } finally {
                // The finally block cancels the worker even when the task throws. For a worker
                // that only overrides dispose, cancel goes to dispose.
                worker.cancel();
            }
        }, delay, unit);
        return worker;
    }

    public Cancellable3 schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        SchedulerWorker worker = createWorker();
        ScheduledRunnable task = new ScheduledRunnable(runnable, worker);
        // For example, a period of 2 seconds becomes 2_000_000_000 ns, and every later step is
        // scheduled in nanoseconds.
        long periodNanos = unit.toNanos(period);
        // The one-element array lets the lambda refer to itself when it schedules the next step.
        Runnable[] step = new Runnable[1];
        step[0] = () -> {
            task.run();
            if (!task.isCancelled()) {
                // The delay is counted from the end of each run, so a slow run pushes back every
                // later run.
                worker.schedule(step[0], periodNanos, TimeUnit.NANOSECONDS);
            }
        };
        worker.schedule(step[0], initialDelay, unit);
        return task;
    }
}
