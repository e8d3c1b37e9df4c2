/*
 * Each subscription gets its own observer and scheduler worker: passing a value shuts a gate, and
 * a delayed run on that worker reopens it, so only the timer lets values through again.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/**
 * Passes the first value on, then drops values until the given milliseconds have passed on the
 * scheduler; errors and completion pass straight on.
 */
public final class ThrottleObservable extends WrappedSource {
    public final long millis;
    public final Scheduler scheduler;

    public ThrottleObservable(EventCallback source, long millis, Scheduler scheduler) {
        super(source);
        this.millis = millis;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // A fresh worker per subscriber keeps one subscriber's pending timers apart from
        // another's.
        this.source.onEvent(new ThrottleObserver(observer, this.millis, this.scheduler.createWorker()));
    }

    static final class ThrottleObserver implements StreamObserver, Cancellable3, Runnable {
        final StreamObserver downstream;
        final long millis;
        final SchedulerWorker worker;
        Cancellable3 upstream;
        /**
         * Volatile because run() clears it on the worker's thread while onNext reads it on the
         * source's thread.
         */
        volatile boolean gate;
        boolean done;

        ThrottleObserver(StreamObserver downstream, long millis, SchedulerWorker worker) {
            this.downstream = downstream;
            this.millis = millis;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            if (this.gate || this.done) {
                return;
            }
            this.gate = true;
            this.downstream.onNext(t);
            // With millis 300, a value at 0 ms passes and schedules the reset for 300 ms; values
            // at 100 and 250 ms are dropped; one at 320 ms passes.
            this.worker.schedule(this, this.millis, TimeUnit.MILLISECONDS);
        }

        @Override
        public void run() {
            this.gate = false;
        }

        @Override
        public void onError(Throwable t) {
            // Downstream must see at most one terminal signal, so a late error goes to
            // Plugins.onError instead.
            if (this.done) {
                Plugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
            this.worker.cancel();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            this.worker.cancel();
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
            this.worker.cancel();
        }

        @Override
        public boolean isCancelled() {
            // Also true after onError or onComplete, since both cancel the worker.
            return this.worker.isCancelled();
        }
    }
}
