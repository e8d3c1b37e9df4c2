/*
 * Counts ticks of a periodic schedule out to one observer. subscribeActual hands the observer an
 * IntervalTask as its cancellable, then has the scheduler run that task every period after the
 * initial delay, and stores the returned handle in the task's own reference. cancel disposes that
 * reference, and run checks it first, so no value is emitted once the observer has cancelled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits 0, 1, 2, ... on the scheduler: the first after the initial delay, then one each period,
 * until the observer disposes.
 */
public final class IntervalRangeObservable extends Observable3 {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public IntervalRangeObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        IntervalTask task = new IntervalTask(observer);
        // The observer gets the task before the schedule exists, so it can cancel even before the
        // first tick.
        observer.onSubscribe(task);
        DisposableHelper.setOnce(task, this.scheduler.schedulePeriodically(task, this.initialDelay, this.period, this.unit));
    }

    static final class IntervalTask extends AtomicReference implements Runnable, Cancellable3 {
        final StreamObserver downstream;
        long count;

        IntervalTask(StreamObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            if (!isCancelled()) {
                this.downstream.onNext(Long.valueOf(this.count++));
            }
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isCancelled() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
