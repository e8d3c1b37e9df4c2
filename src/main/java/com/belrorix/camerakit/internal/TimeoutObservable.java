/*
 * Runs a completion source under a time limit. The observer gets a composite disposable, a task is
 * scheduled after timeoutMillis, and the source is subscribed through a relay.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends BaseObservable {
    public final CompletionSource source;
    public final long timeoutMillis;
    public final Scheduler scheduler;

    public TimeoutObservable(CompletionSource source, long timeoutMillis, Scheduler scheduler) {
        super();
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletionObserver completionObserver) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The observer receives the composite before anything starts, so it can dispose the timer
        // and the source subscription together.
        completionObserver.onSubscribe(compositeDisposable);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        RunnableTask runnableTask = new RunnableTask(this, atomicBoolean, compositeDisposable, completionObserver, 0);
        long timeoutMillis = this.timeoutMillis;
        // The timer is scheduled before the source is subscribed. The timer task and the relay
        // share the same flag, composite and observer.
        compositeDisposable.add(this.scheduler.scheduleDirect(runnableTask, timeoutMillis, TimeUnit.MILLISECONDS));
        this.source.subscribe(new TimeoutRelay(compositeDisposable, atomicBoolean, completionObserver, 5));
    }
}
