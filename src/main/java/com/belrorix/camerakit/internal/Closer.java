// Stands for the SDK's unsubscribe-on observer: it forwards every signal, and when disposed it disposes the upstream on the given scheduler.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards each signal to the downstream observer only while this object's boolean, which is the
 * disposed flag, is still false. After disposal, next and complete are dropped and an error goes
 * to Plugins.onError instead. onSubscribe accepts the upstream once through
 * DisposableHelper.validate and then hands this object downstream as its handle. The first
 * dispose, or cancel, which is the same call, flips the flag through compareAndSet. It then
 * schedules this object on the scheduler, so run disposes the upstream on that scheduler's thread
 * and only once.
 */
public final class Closer extends AtomicBoolean implements StreamObserver, Cancellable3, Runnable {
    public final StreamObserver downstream;
    public final Scheduler scheduler;
    public Cancellable3 upstream;

    public Closer(StreamObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!get()) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get()) {
            Plugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        if (compareAndSet(false, true)) {
            scheduler.scheduleDirect(this);
        }
    }

    /** Runs on the scheduler: disposes the upstream. */
    @Override
    public void run() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return get();
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return get();
    }
}
