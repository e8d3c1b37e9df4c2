/*
 * Worker that runs tasks on its own single-threaded ScheduledThreadPoolExecutor. After cancel
 * shuts the executor down, schedule returns EmptyDisposable.INSTANCE instead of submitting.
 * scheduleActual wraps each runnable in a ScheduledRunnable, optionally registered with a parent
 * SourceFilter, and hands the executor's future back to the task so the task can be cancelled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolScheduler extends SchedulerWorker {

    public final ScheduledThreadPoolExecutor executor;

    public volatile boolean cancelled;

    public ThreadPoolScheduler(SchedulerThreadFactory threadFactory) {
        boolean removeOnCancel = SchedulerConfig.removeOnCancel;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // SchedulerConfig.removeOnCancel decides whether cancelled delayed tasks are dropped from
        // the executor queue at once.
        scheduledThreadPoolExecutor.setRemoveOnCancelPolicy(SchedulerConfig.removeOnCancel);
        this.executor = scheduledThreadPoolExecutor;
    }

    @Override
    public final Cancellable3 schedule(Runnable runnable) {
        // A zero delay takes the immediate submit path, so the null time unit is never read.
        return schedule(runnable, 0L, null);
    }

    @Override
    public final Cancellable3 schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.cancelled) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, delay, timeUnit, null);
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.executor.shutdownNow();
        }
    }

    public final ScheduledRunnable scheduleActual(Runnable runnable, long delay, TimeUnit timeUnit, SourceFilter parent) {
        ScheduledRunnable task = new ScheduledRunnable(runnable, parent);
        // When a parent is given and refuses the task, the task is returned without being
        // submitted.
        if (parent == null || parent.add(task)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
            try {
                Future future;
                if (delay > 0) {
                    future = scheduledThreadPoolExecutor.schedule((Callable) task, delay, timeUnit);
                } else {
                    future = scheduledThreadPoolExecutor.submit((Callable) task);
                }
                task.setFuture(future);
            } catch (RejectedExecutionException e) {
                if (parent != null) {
                    parent.delete(task);
                }
                Plugins.onError(e);
            }
        }
        return task;
    }
}
