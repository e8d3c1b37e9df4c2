/*
 * Filters a stream so that each value the comparer matches with the value just before it is
 * dropped. subscribeActual wraps each downstream observer in a DistinctObserver. That observer
 * keeps the last value received and forwards the first value without comparing it. It stops
 * forwarding after the first terminal event or a comparer failure.
 */
package com.belrorix.camerakit.internal;

/**
 * Drops each value that the comparer matches with the value before it (kind 0, distinctUntilChanged).
 */
public final class DistinctObservable extends WrappedSource {
    public final PairMatcher comparer;
    public final int kind;

    public DistinctObservable(EventCallback source, PairMatcher comparer, int kind) {
        super(source);
        this.comparer = comparer;
        this.kind = kind;
    }

    /** One shared subscription to this stream, started by the first observer; late observers get the latest item. */
    public final Observable3 cached() {
        return replayLatest().autoConnect();
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Each subscriber gets its own DistinctObserver, so the remembered last value is never
        // shared between subscribers.
        this.source.onEvent(new DistinctObserver(observer, this.comparer));
    }

    static final class DistinctObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final PairMatcher comparer;
        Cancellable3 upstream;
        /**
         * hasValue, not a null check on last, tells whether a value has been seen yet, so a null
         * first value is still compared.
         */
        Object last;
        boolean hasValue;
        /**
         * Set by the first onError or onComplete. After that, onNext is ignored and a further
         * error goes to Plugins.onError.
         */
        boolean done;

        DistinctObserver(StreamObserver downstream, PairMatcher comparer) {
            this.downstream = downstream;
            this.comparer = comparer;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // The downstream gets this observer rather than the upstream handle, so its cancel
            // passes through cancel below.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            if (this.done) {
                return;
            }
            if (this.hasValue) {
                boolean same;
                try {
                    // Example with an equality comparer: inputs 1, 1, 2, 2, 1 emit 1, 2, 1,
                    // because each value is checked only against the one right before it.
                    same = this.comparer.matches(this.last, t);
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    // A throwing comparer cancels the upstream before the error is reported, so no
                    // further values arrive; throwIfFatal rethrows fatal errors instead.
                    this.upstream.cancel();
                    onError(th);
                    return;
                }
                // last is updated even when the value is dropped, so the next comparison uses the
                // newest value received.
                this.last = t;
                if (same) {
                    return;
                }
            } else {
                this.hasValue = true;
                this.last = t;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                Plugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public boolean isCancelled() {
            return this.upstream.isCancelled();
        }
    }
}
