/*
 * Wraps a source observable so that each subscriber is served through a TimeoutObserver built with
 * the given timeout and unit. On subscription it hands that observer to the downstream, then
 * schedules it on the scheduler after the timeout and stores the scheduled task in the observer.
 * Only after that does it subscribe to the source, so the timer is in place before the source can
 * emit.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutOperator extends Observable4 {

    public final Observable4 source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimeoutOperator(Observable4 observable, long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        this.source = observable;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(an1 observer) {
        TimeoutObserver scalarQueue = new TimeoutObserver(observer, this.timeout, this.unit);
        observer.g(scalarQueue);
        DisposableHelper.replace((AtomicReference) scalarQueue.task, this.scheduler.schedule(scalarQueue, this.timeout, this.unit));
        this.source.subscribe(scalarQueue);
    }
}
