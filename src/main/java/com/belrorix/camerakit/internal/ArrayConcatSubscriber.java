/*
 * Subscribes the downstream to an array of sources one after another, forwarding each item and
 * moving to the next source when the current one completes. This one object is the subscriber for
 * every source, so the arbiter base receives each new subscription through setSubscription. An
 * error from a source goes straight downstream and no later source is subscribed. A wip counter
 * turns re-entrant or concurrent completions into extra loop passes instead of recursion.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class ArrayConcatSubscriber
extends SubscriptionArbiter
implements Subscriber, ValueObserver {
    public final MessageCallback[] sources;
    public final Subscriber downstream;
    public final AtomicInteger wip;
    /**
     * Count of items forwarded from the current source since the last switch.
     */
    public long produced;
    public int index;

    public ArrayConcatSubscriber(MessageCallback[] messageCallbackArray, Subscriber subscriber) {
        this.downstream = subscriber;
        this.sources = messageCallbackArray;
        this.wip = new AtomicInteger();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        setSubscription(subscription);
    }

    @Override
    public final void onNext(Object object) {
        ++this.produced;
        this.downstream.onNext(object);
    }

    // Subscribes to the sources one after another.
    @Override
    public final void onComplete() {
        AtomicInteger wip = this.wip;
        // Only the caller that raises wip from 0 runs the loop; others just add a pass, so a
        // source that completes synchronously inside subscribe does not recurse.
        if (wip.getAndIncrement() != 0) {
            return;
        }
        MessageCallback[] messageCallbackArray = this.sources;
        int n = messageCallbackArray.length;
        int n2 = this.index;
        do {
            Subscriber valueObserver = this.downstream;
            // Past the last source, for example index 3 with 3 sources, the downstream completes.
            if (n2 == n) {
                valueObserver.onComplete();
                return;
            }
            MessageCallback messageCallback = messageCallbackArray[n2];
            if (messageCallback == null) {
                valueObserver.onError(new NullPointerException("A Publisher entry is null"));
                return;
            }
            // Items counted for the finished source are passed to c once and reset, so the next
            // source starts counting from zero.
            long l = this.produced;
            if (l != 0L) {
                this.produced = 0L;
                this.c(l);
            }
            messageCallback.subscribe(this);
            ++n2;
            this.index = n2;
        } while (wip.decrementAndGet() != 0);
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }
}
