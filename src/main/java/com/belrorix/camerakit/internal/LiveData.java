/*
 * Subscribes one FallbackObserver per subscriber to the source, and subscribes that same observer
 * to the fallback when the source completes empty. Downstream gets one handle, and its cancel
 * reaches whichever upstream is current. Values and errors from either source pass straight
 * through. A volatile cancelled flag covers a cancel that lands while the observer is between the
 * two sources.
 */
package com.belrorix.camerakit.internal;

/**
 * Kind 1 (defaultIfEmpty): passes the source's values on; when the source completes without any,
 * subscribes the observer to the fallback source instead.
 */
public final class LiveData extends WrappedSource {
    public final EventCallback fallback;
    public final int kind;

    public LiveData(EventCallback source, EventCallback fallback, int kind) {
        super(source);
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        this.source.onEvent(new FallbackObserver(observer, this.fallback));
    }

    static final class FallbackObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final EventCallback fallback;
        volatile Cancellable3 upstream;
        volatile boolean cancelled;
        /**
         * Stays true until a value arrives.
         */
        boolean empty = true;

        FallbackObserver(StreamObserver downstream, EventCallback fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            // Only the first upstream is announced downstream. When the fallback subscribes, the
            // handle is swapped but downstream is not told again.
            boolean first = this.upstream == null;
            this.upstream = disposable;
            // A cancel that came before the fallback subscribed is applied to the new upstream at
            // once.
            if (this.cancelled) {
                disposable.cancel();
            } else if (first) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.empty = false;
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // An error from either source ends the stream; no fallback follows.
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (this.empty) {
                // Cleared before the fallback subscribes, so an empty fallback ends in onComplete
                // instead of subscribing itself again. If the source completes empty and the
                // fallback emits two values, downstream gets those two and then completes.
                this.empty = false;
                this.fallback.onEvent(this);
            } else {
                this.downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            // Cancels the source or the fallback, whichever subscribed last.
            Cancellable3 current = this.upstream;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
