/*
 * Runs scheduled tasks on the calling thread, one drain loop at a time. Each task is wrapped in a
 * PrioritizedTask with its due time and a sequence number, then added to a priority queue. The wip
 * counter lets the first caller drain the queue, including tasks added while it runs. Later and
 * nested callers only enqueue and get back a DisposableHolder around a TaskWrapper for their task.
 * Disposal stops the loop and makes enqueue return EmptyDisposable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends SchedulerWorker {
    public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
    public volatile boolean disposed;
    public final AtomicInteger wip = new AtomicInteger();
    /**
     * Incremented on every enqueue, so each PrioritizedTask carries a distinct, increasing number.
     */
    public final AtomicInteger sequence = new AtomicInteger();

    @Override
    public final Cancellable3 schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        long now = SchedulerWorker.now(TimeUnit.MILLISECONDS);
        // A delayed task gets an absolute due time in milliseconds: a 2-second delay at now=1000
        // gives 3000.
        long millis = timeUnit.toMillis(j) + now;
        return enqueue(millis, new ScheduledTask(runnable, this, millis));
    }

    @Override
    public final Cancellable3 schedule(Runnable runnable) {
        return enqueue(SchedulerWorker.now(TimeUnit.MILLISECONDS), runnable);
    }

    public final Cancellable3 enqueue(long j, Runnable runnable) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (this.disposed) {
            return empty;
        }
        PrioritizedTask task = new PrioritizedTask(runnable, j, this.sequence.incrementAndGet());
        this.queue.add(task);
        // Only the first caller drains the queue; nested calls just enqueue.
        if (this.wip.getAndIncrement() == 0) {
            // i counts the entries this loop has accounted for. If subtracting it from wip leaves
            // zero, no enqueue raced in and the loop can exit. Any nonzero result means more calls
            // arrived, so polling continues.
            int i = 1;
            while (!this.disposed) {
                PrioritizedTask next = (PrioritizedTask) this.queue.poll();
                if (next == null) {
                    i = this.wip.addAndGet(-i);
                    if (i == 0) {
                        return empty;
                    }
                } else if (!next.cancelled) {
                    next.task.run();
                }
            }
            // After disposal, the remaining tasks are dropped without running.
            this.queue.clear();
            return empty;
        }
        TaskWrapper removal = new TaskWrapper(5, this, task);
        return new DisposableHolder(removal, 0);
    }

    @Override
    public final boolean isCancelled() {
        return this.disposed;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }
}
