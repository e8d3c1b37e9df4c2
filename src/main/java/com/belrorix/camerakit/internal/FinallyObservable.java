// Stands for the SDK's do-finally stream operator: the source's items pass on, and the action runs once when the stream ends, fails or is disposed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FinallyObservable extends Observable3 {
    public final Observable3 source;
    public final IoRunnable action;
    public final int kind;

    public FinallyObservable(Observable3 source, IoRunnable action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        // Each subscriber gets its own FinallyObserver, so the action runs once per subscription,
        // not once per source.
        source.subscribe(new FinallyObserver(observer, action));
    }

    static final class FinallyObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final IoRunnable action;
        /**
         * Guards the action across termination and cancellation, which may race on different
         * threads; whichever path calls runFinally first runs it.
         */
        final AtomicBoolean done = new AtomicBoolean();
        Cancellable3 upstream;
        volatile boolean cancelled;

        FinallyObserver(StreamObserver downstream, IoRunnable action) {
            this.downstream = downstream;
            this.action = action;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Downstream hears the error before the action runs; completion below keeps the same
            // order.
            downstream.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void cancel() {
            cancelled = true;
            Cancellable3 current = upstream;
            // Upstream is null if cancel comes before onSubscribe; the action still runs in that
            // case.
            if (current != null) {
                current.cancel();
            }
            runFinally();
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        private void runFinally() {
            // Completing and then cancelling calls this twice, but the second compareAndSet finds
            // true and skips the action.
            if (done.compareAndSet(false, true)) {
                try {
                    action.run();
                } catch (Throwable th) {
                    // Errors thrown by the action cannot reach downstream, which has already
                    // terminated or been cancelled, so non-fatal ones go to Plugins.onError.
                    Checks.throwIfFatal(th);
                    Plugins.onError(th);
                }
            }
        }
    }
}
