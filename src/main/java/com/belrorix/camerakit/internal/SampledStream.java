// Stands for the camera SDK's reactive sample operator: at each period it emits the latest item that came since the last tick; errors and completion pass on.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SampledStream extends WrappedSource {
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public SampledStream(EventCallback source, long period, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        this.source.onEvent(new SampleObserver(observer, this.period, this.unit, this.scheduler));
    }

    /**
     * The AtomicReference value holds the latest item not yet emitted. The same object serves as
     * the downstream's cancellable and as the timer's periodic task.
     */
    static final class SampleObserver extends AtomicReference<Object> implements StreamObserver, Cancellable3, Runnable {
        final StreamObserver downstream;
        final long period;
        final TimeUnit unit;
        final Scheduler scheduler;
        Cancellable3 upstream;
        Cancellable3 timer;
        volatile boolean cancelled;
        boolean done;

        SampleObserver(StreamObserver downstream, long period, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // Downstream gets its handle before the timer starts. If it cancels inside
            // onSubscribe, timer is still null and stopTimer does nothing, so the check after
            // scheduling cancels the new timer.
            this.downstream.onSubscribe(this);
            this.timer = this.scheduler.schedulePeriodically(this, this.period, this.period, this.unit);
            if (this.cancelled) {
                this.timer.cancel();
            }
        }

        @Override
        public void onNext(Object t) {
            // Overwrites any item not yet taken, so only the newest item since the last tick
            // survives.
            lazySet(t);
        }

        @Override
        public synchronized void run() {
            // getAndSet(null) empties the slot, so each item goes out at most once. Example with a
            // period of 100 ms: items a at 10 ms and b at 50 ms make the tick at 100 ms emit b.
            // The tick at 200 ms emits nothing unless another item arrived in between.
            Object latest = getAndSet(null);
            if (latest != null && !this.cancelled && !this.done) {
                this.downstream.onNext(latest);
            }
        }

        @Override
        public synchronized void onError(Throwable t) {
            stopTimer();
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public synchronized void onComplete() {
            stopTimer();
            this.done = true;
            this.downstream.onComplete();
        }

        void stopTimer() {
            if (this.timer != null) {
                this.timer.cancel();
            }
        }

        @Override
        public void cancel() {
            // cancel is not synchronized. Because cancelled is volatile, a tick running on the
            // timer thread still sees it.
            this.cancelled = true;
            stopTimer();
            if (this.upstream != null) {
                this.upstream.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
