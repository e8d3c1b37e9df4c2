// Stands for the camera SDK's own reactive library: the keep-latest-on-backpressure operator (only the newest item waits while nothing is requested).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestFlowable extends SourceOperator {
    public LatestFlowable(Observer source) {
        super(source);
    }

    @Override
    public void dispatch(Subscriber subscriber) {
        this.source.subscribe(new LatestSubscriber(subscriber));
    }

    /**
     * The inherited integer counts pending drain calls: only the caller that raises it from zero
     * runs the loop, and the others just make that loop run another pass.
     */
    static final class LatestSubscriber extends AtomicInteger implements Subscriber, Subscription {
        final Subscriber downstream;
        final AtomicLong requested = new AtomicLong();
        /**
         * Holds at most one undelivered item, with null meaning empty. Each onNext overwrites it,
         * so items arriving while nothing is requested are dropped except the newest.
         */
        final AtomicReference<Object> latest = new AtomicReference<>();
        Subscription upstream;
        volatile boolean done;
        volatile boolean cancelled;
        Throwable error;

        LatestSubscriber(Subscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (ObjectHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Upstream always gets unbounded demand; the single slot absorbs the downstream's
                // limits.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object item) {
            this.latest.lazySet(item);
            drain();
        }

        @Override
        public void onError(Throwable error) {
            // The error is stored before the volatile done flag is set, so a drain that sees done
            // also sees the error.
            this.error = error;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (ObjectHelper.isValidRequest(n)) {
                RuntimeChecks.addRequested(this.requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // With no drain running, cancel clears the slot itself. Otherwise the increment
                // makes the running loop pass again, see cancelled and clear it.
                if (getAndIncrement() == 0) {
                    this.latest.lazySet(null);
                }
            }
        }

        /** Hands the newest item on while requests allow, then the terminal signal once nothing waits. */
        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            do {
                while (true) {
                    if (this.cancelled) {
                        this.latest.lazySet(null);
                        return;
                    }
                    // The done flag is read before the slot is checked, so an item stored before
                    // completion is still handed on. For example, after onNext(x) and onComplete
                    // with nothing requested, the loop stops; request(1) then delivers x, and the
                    // next pass sends onComplete.
                    boolean finished = this.done;
                    boolean empty = this.latest.get() == null;
                    if (finished && empty) {
                        if (this.error != null) {
                            this.downstream.onError(this.error);
                        } else {
                            this.downstream.onComplete();
                        }
                        return;
                    }
                    if (empty || this.requested.get() == 0) {
                        break;
                    }
                    // getAndSet takes the item and empties the slot in one step, so an item stored
                    // during delivery waits for the next pass.
                    Object item = this.latest.getAndSet(null);
                    this.downstream.onNext(item);
                    RuntimeChecks.produced(this.requested, 1L);
                }
                // Subtracts the calls this pass covered. For example, one running call plus two
                // more make 3; subtracting 1 leaves 2, so the loop runs again, and subtracting 2
                // then ends it.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
