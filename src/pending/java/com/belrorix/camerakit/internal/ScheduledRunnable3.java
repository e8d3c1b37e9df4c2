/*
 * Worker that borrows one ScheduledTask from a shared ScheduledQueueSweeper, runs scheduled work
 * on it while tracking that work in tasks, and hands the task back to the sweeper's queue on
 * disposal. The constructor reuses a queued task, or creates and registers one when the queue is
 * empty, or takes EMPTY_TASK when removalFilter's flag is set. Returning a task stamps its time
 * with now plus delayNanos.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledRunnable3 extends SchedulerWorker implements Runnable {
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final ScheduledQueueSweeper scheduler;
    public final CompositeDisposable tasks;
    public final ScheduledTask scheduledTask;

    public ScheduledRunnable3(ScheduledQueueSweeper scheduler) {
        this.scheduler = scheduler;
        tasks = new CompositeDisposable();
        ScheduledTask task;
        if (!scheduler.removalFilter.flag) {
            while (true) {
                // A null poll means another thread took the last task after the isEmpty check, so
                // the loop tries again instead of keeping null.
                if (!scheduler.queue.isEmpty()) {
                    task = (ScheduledTask) scheduler.queue.poll();
                    if (task != null) {
                        break;
                    }
                } else {
                    task = new ScheduledTask(scheduler.callback);
                    scheduler.removalFilter.add(task);
                    break;
                }
            }
        } else {
            task = SchedulerFlags.EMPTY_TASK;
        }
        this.scheduledTask = task;
    }

    @Override
    public Cancellable3 schedule(Runnable taskScheduler, long delay, TimeUnit unit) {
        // Once tasks is disposed, new work gets EmptyDisposable.INSTANCE and is not scheduled.
        if (tasks.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduledTask.schedule(taskScheduler, delay, unit, tasks);
    }

    @Override
    public void dispose() {
        if (disposed.compareAndSet(false, true)) {
            tasks.dispose();
            // Outside immediate mode the task is returned right away. In immediate mode the return
            // is scheduled on the task itself with zero delay and happens in run.
            if (!SchedulerFlags.IMMEDIATE_MODE) {
                ScheduledQueueSweeper scheduler = this.scheduler;
                scheduler.getClass();
                long triggerTime = System.nanoTime() + scheduler.delayNanos;
                ScheduledTask task = this.scheduledTask;
                task.time = triggerTime;
                scheduler.queue.offer(task);
                return;
            }
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            this.scheduledTask.schedule(this, 0, timeUnit, null);
        }
    }

    @Override
    public void run() {
        ScheduledQueueSweeper scheduler = this.scheduler;
        scheduler.getClass();
        long triggerTime = System.nanoTime() + scheduler.delayNanos;
        ScheduledTask task = this.scheduledTask;
        task.time = triggerTime;
        scheduler.queue.offer(task);
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
