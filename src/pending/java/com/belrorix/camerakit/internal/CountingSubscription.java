/*
 * Gives a subscriber its handle on a MulticastProcessor. The AtomicLong value holds the
 * outstanding request count, with Long.MIN_VALUE marking cancellation, and the processor drains
 * after each change.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingSubscription extends AtomicLong implements Subscription {
    public long requested;
    public final Subscriber source;
    public final MulticastProcessor processor;

    public CountingSubscription(Subscriber subscriber, MulticastProcessor multicastProcessor) {
        this.source = subscriber;
        this.processor = multicastProcessor;
    }

    @Override
    public final void request(long j) {
        // Only when ObjectHelper.g accepts j is the amount passed to Preconditions.z and a drain
        // run.
        if (ObjectHelper.g(j)) {
            Preconditions.z(this, j);
            this.processor.drain();
        }
    }

    @Override
    public final void cancel() {
        // getAndSet lets only the first cancel see a value other than MIN_VALUE, so removal and
        // drain happen once.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            MulticastProcessor multicastProcessor = this.processor;
            multicastProcessor.remove(this);
            multicastProcessor.drain();
        }
    }
}
