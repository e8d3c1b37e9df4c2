/*
 * Subscribes to a completion source through a timed observer that is built separately for each
 * subscriber. Nothing runs until subscribeActual builds that chain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimedSubscribeTask extends BaseObservable {
    public final CompletionSource source;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Scheduler workerFactory;

    public TimedSubscribeTask(CompletionSource source, long timeout, TimeUnit timeUnit, Scheduler workerFactory) {
        this.source = source;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.workerFactory = workerFactory;
    }

    @Override
    public final void subscribeActual(CompletionObserver completionObserver) {
        ErrorSink errorSink = new ErrorSink(completionObserver);
        // Each subscription gets its own worker from the scheduler.
        SchedulerWorker worker = workerFactory.createWorker();
        DelayedCompletionObserver timeoutObserver = new DelayedCompletionObserver(errorSink, timeout, timeUnit, worker);
        // The source is subscribed last, after the whole observer chain exists, so its first
        // signal already reaches the timed observer.
        source.subscribe(timeoutObserver);
    }
}
