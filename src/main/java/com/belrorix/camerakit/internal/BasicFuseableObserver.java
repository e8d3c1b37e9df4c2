/*
 * Sits between an upstream source and a downstream StreamObserver, passing completion or an error
 * downstream at most once. onSubscribe must run first: it stores the upstream subscription and,
 * when that subscription is also a CancellableQueue, keeps it as queue. After that, requestFusion,
 * clear and isEmpty delegate to that queue, and cancel and isCancelled delegate to the
 * subscription.
 */
package com.belrorix.camerakit.internal;

public abstract class BasicFuseableObserver implements StreamObserver, CancellableQueue {
    public Cancellable3 upstreamSubscription;
    public CancellableQueue queue;
    public boolean done;
    public int fusionMode;
    public final StreamObserver downstream;

    public BasicFuseableObserver(final StreamObserver downstream) {
        super();
        this.downstream = downstream;
    }

    // Fusion is refused when the requested mode carries the 4 flag.
    @Override
    public final int requestFusion(final int mode) {
        final CancellableQueue queue = this.queue;
        if (queue != null && (mode & 0x4) == 0x0) {
            final int m = queue.requestFusion(mode);
            // A zero answer means the queue refused, so fusionMode keeps whatever value it had
            // before.
            if (m != 0) {
                this.fusionMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final void cancel() {
        this.upstreamSubscription.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public void onComplete() {
        // The done flag makes terminal signals one-shot, so a second completion or error is never
        // passed downstream.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(final Throwable error) {
        if (this.done) {
            // An error that arrives after termination goes to the global Plugins handler instead
            // of downstream.
            Plugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(final Cancellable3 upstreamSubscription) {
        // The subscription is stored and downstream is told only when validate accepts the pair of
        // old and new subscriptions.
        if (ObjectHelper.validate((Cancellable3) this.upstreamSubscription, upstreamSubscription)) {
            this.upstreamSubscription = upstreamSubscription;
            if (upstreamSubscription instanceof CancellableQueue) {
                this.queue = (CancellableQueue) upstreamSubscription;
            }
            // Downstream receives this observer, so its cancel, clear and fusion requests pass
            // through here to upstream.
            this.downstream.onSubscribe((Cancellable3) this);
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(final Object o) {
        // Items are read from the upstream queue only, so offering into this wrapper is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isCancelled() {
        return this.upstreamSubscription.isCancelled();
    }
}
