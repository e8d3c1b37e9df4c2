/*
 * Debounces a stream: every item disposes the previously scheduled TimeoutObserver and schedules a
 * new one on the worker, carrying the item and a fresh sequence index, to run after timeout
 * milliseconds. Error and completion dispose the pending task, set done so later signals are
 * ignored, notify downstream and then cancel the worker; completion first runs the last pending
 * task itself. cancel stops both upstream and the worker, and isCancelled reports the worker's
 * state.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DebounceTimedObserver
        implements StreamObserver,
        Cancellable3 {
    public final ErrorSink downstream;
    public final long timeout;
    public final SchedulerWorker worker;

    public Cancellable3 upstream;

    public TimeoutObserver timer;

    public volatile long sequence;

    public boolean done;

    public DebounceTimedObserver(ErrorSink actual, long timeout, SchedulerWorker worker) {
        this.downstream = actual;
        this.timeout = timeout;
        this.worker = worker;
    }

    @Override
    public void onSubscribe(Cancellable3 subscription) {
        if (DisposableHelper.validate(upstream, subscription)) {
            upstream = subscription;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        // Pre-incremented, so the first item gets index 1 and the third gets 3; the field is
        // volatile so other threads see the new value.
        long idx = ++sequence;

        TimeoutObserver d = timer;
        if (d != null) {
            DisposableHelper.dispose(d);
        }


        TimeoutObserver task = new TimeoutObserver(t, idx, this);
        timer = task;
        DisposableHelper.replace(task, worker.schedule(task, timeout, TimeUnit.MILLISECONDS));
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after termination can't reach downstream, so it goes to Plugins.onError.
            Plugins.onError(t);
            return;
        }
        TimeoutObserver d = timer;
        if (d != null) {
            DisposableHelper.dispose(d);
        }
        done = true;
        downstream.onError(t);

        worker.cancel();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        TimeoutObserver d = timer;
        if (d != null) {
            DisposableHelper.dispose(d);
        }
        if (d != null) {
            d.run();
        }
        downstream.onComplete();

        worker.cancel();
    }

    @Override
    public void cancel() {
        upstream.cancel();
        worker.cancel();
    }

    @Override
    public boolean isCancelled() {
        return worker.isCancelled();
    }
}
