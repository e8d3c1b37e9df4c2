/*
 * Flow operator with two modes. Mode 0 scans upstream items with an accumulator, starting from a
 * seed read at each subscription. Mode 1 subscribes a scan wrapper built from a default key
 * selector and equality check, and uses a conditional variant when the subscriber supports it.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class ScanSourceOperator extends UpstreamFlow {
    public final int mode;
    public final Combiner function;
    public final Object argument;

    /**
     * Mode 0: function holds the accumulator and argument holds the seed holder.
     */
    public ScanSourceOperator(FlowSource source, SeedHolder seedHolder, AccumulatorFunction accumulator) {
        super(source);
        this.mode = 0;
        this.function = accumulator;
        this.argument = seedHolder;
    }

    @Override
    public final void subscribeFlow(Subscriber2 subscriber) {
        switch (this.mode) {
            case 0: {
                Object seed;
                try {
                    // The seed is read at each subscription, so changing the SeedHolder's value
                    // affects only later subscribers.
                    seed = ((SeedHolder) this.argument).value;
                    Objects.requireNonNull(seed, "The seed supplied is null");
                } catch (Throwable th) {
                    Checks.throwIfFatal(th);
                    subscriber.onSubscribe(NoOpSubscription.INSTANCE);
                    subscriber.onError(th);
                    return;
                }
                // Passes FlowSource.bufferSize to the ScanSubscriber along with the downstream,
                // accumulator and seed.
                ScanSubscriber scanSubscriber = new ScanSubscriber(subscriber, (AccumulatorFunction) this.function, seed, FlowSource.bufferSize);
                this.source.subscribe(scanSubscriber);
                return;
            }
            default: {
                EqualityCheck equality = (EqualityCheck) this.argument;
                CacheOperator keySelector = (CacheOperator) this.function;
                // Conditional subscribers get ConditionalScan and so keep their conditional path;
                // all others get ScanObserver.
                if (subscriber instanceof ConditionalSubscriber2) {
                    ConditionalSubscriber2 conditional = (ConditionalSubscriber2) subscriber;
                    this.source.subscribe(new ConditionalScan(conditional, keySelector, equality));
                } else {
                    this.source.subscribe(new ScanObserver(subscriber, keySelector, equality));
                }
                return;
            }
        }
    }

    /**
     * Mode 1 always uses FunctionConstants.defaultKeySelector and Logger2.defaultEquality; this
     * constructor takes neither.
     */
    public ScanSourceOperator(SourcePublisher publisher) {
        super(publisher);
        this.mode = 1;
        CacheOperator keySelector = FunctionConstants.defaultKeySelector;
        EqualityCheck equality = Logger2.defaultEquality;
        this.function = keySelector;
        this.argument = equality;
    }
}
