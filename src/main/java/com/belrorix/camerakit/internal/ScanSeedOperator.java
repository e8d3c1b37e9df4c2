// Stands for the camera SDK's scan operator with a seed supplier: it emits the seed, then each value the accumulator makes
// from the previous result and the next upstream item.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ScanSeedOperator extends Observer {
    public final Observer source;
    public final Callable seedSupplier;
    public final BinaryOperation accumulator;

    public ScanSeedOperator(Observer source, Callable seedSupplier, BinaryOperation accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        final Object seed;
        try {
            // The seed is fetched per subscriber, so each subscription starts its own
            // accumulation.
            seed = this.seedSupplier.call();
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            // The subscriber gets an empty subscription first, because onSubscribe must come
            // before any terminal signal.
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onError(error);
            return;
        }
        if (seed == null) {
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onError(new NullPointerException("The seed supplied is null"));
            return;
        }
        // Example: with seed 0, a summing accumulator and upstream items 1, 2, 3, the subscriber
        // sees 0, 1, 3, 6.
        this.source.subscribe(new ScanSubscriber(subscriber, this.accumulator, seed));
    }

    /**
     * The scan as a connectable stream that replays its items to every subscriber (what the lens API client's
     * result cache counts its subscribers on): it subscribes to this scan when connected.
     */
    public final ForwardingSubscriber2 publish() {
        java.util.concurrent.atomic.AtomicReference current = new java.util.concurrent.atomic.AtomicReference();
        return new ForwardingSubscriber2(new SingleCache(current, RetryPolicy.NONE), this, current, null);
    }

    static final class ScanSubscriber implements Subscriber, Subscription {
        final Subscriber downstream;
        final BinaryOperation accumulator;
        /**
         * Holds the last result, starting as the seed; each onNext replaces it with the
         * accumulator's output.
         */
        Object value;
        Subscription upstream;
        /**
         * seedEmitted is set under the lock by the first positive request. Until then, a terminal
         * signal waits in terminalPending and pendingError so that it cannot overtake the seed.
         */
        boolean seedEmitted;
        boolean done;
        boolean terminalPending;
        Throwable pendingError;

        ScanSubscriber(Subscriber downstream, BinaryOperation accumulator, Object seed) {
            this.downstream = downstream;
            this.accumulator = accumulator;
            this.value = seed;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object item) {
            // done drops items after a terminal signal, including one caused by the accumulator
            // failing.
            if (this.done) {
                return;
            }
            Object next;
            try {
                next = this.accumulator.apply(this.value, item);
                if (next == null) {
                    throw new NullPointerException("The accumulator returned a null value");
                }
            } catch (Throwable error) {
                Checks.throwIfFatal(error);
                // Upstream is cancelled before the error is signalled, so no further items reach a
                // scan that has already failed.
                this.upstream.cancel();
                onError(error);
                return;
            }
            this.value = next;
            this.downstream.onNext(next);
        }

        @Override
        public void onError(Throwable error) {
            if (this.done) {
                return;
            }
            this.done = true;
            // The lock pairs with request. Either the seed has already gone out and the terminal
            // follows at once, or request delivers the terminal right after the seed.
            synchronized (this) {
                if (!this.seedEmitted) {
                    this.terminalPending = true;
                    this.pendingError = error;
                    return;
                }
            }
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            synchronized (this) {
                if (!this.seedEmitted) {
                    this.terminalPending = true;
                    return;
                }
            }
            this.downstream.onComplete();
        }

        @Override
        public synchronized void request(long n) {
            // Counts of zero or below are ignored and request nothing.
            if (n <= 0) {
                return;
            }
            // The first requested item is the seed itself; the rest are asked of upstream.
            if (!this.seedEmitted) {
                this.seedEmitted = true;
                this.downstream.onNext(this.value);
                // Example: request(3) emits the seed and asks upstream for the remaining 2.
                n--;
                // Upstream ended before anything was requested. The seed is the only item sent,
                // the waiting terminal follows it, and upstream is never asked for items.
                if (this.terminalPending) {
                    if (this.pendingError != null) {
                        this.downstream.onError(this.pendingError);
                    } else {
                        this.downstream.onComplete();
                    }
                    return;
                }
            }
            if (n > 0) {
                this.upstream.request(n);
            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }
}
