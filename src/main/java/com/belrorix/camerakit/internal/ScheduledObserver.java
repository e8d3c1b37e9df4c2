/*
 * Operator that, on dispatch, wraps the downstream subscriber in a d81 configured with the buffer
 * size, ordered delivery and the d01.e scheduler, then subscribes it to the source.
 */
package com.belrorix.camerakit.internal;

public final class ScheduledObserver extends SourceOperator {
    public final boolean ordered;
    public final int bufferSize;
    public final d8_2 scheduler;

    public ScheduledObserver(Observer source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
        // No constructor sets ordered to false, so every instance uses ordered delivery.
        ordered = true;
        this.scheduler = d01.e;
    }

    @Override
    public final void dispatch(Subscriber downstream) {
        d81 subscriber = new d81(downstream, this.bufferSize, this.ordered, this.scheduler);
        this.source.subscribe(subscriber);
    }
}
