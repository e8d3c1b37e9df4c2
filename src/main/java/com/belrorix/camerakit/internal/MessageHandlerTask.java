/*
 * Operator that, on each dispatch, wraps the downstream subscriber in a subscriber type chosen by
 * kind and subscribes that wrapper to the upstream source held by SourceOperator.
 */
package com.belrorix.camerakit.internal;

public final class MessageHandlerTask extends SourceOperator {
    public final int kind;

    public MessageHandlerTask(Observer upstream, int i) {
        super(upstream);
        this.kind = i;
    }

    @Override
    public final void dispatch(Subscriber subscriber) {
        // Kind 0 picks ForwardingSubscriber, 1 picks BackpressureErrorSubscriber, and any other
        // value falls to WrappedSubscriber; a new wrapper is made on every call.
        switch (this.kind) {
            case 0:
                ForwardingSubscriber forwardingSubscriber = new ForwardingSubscriber(subscriber);
                source.subscribe(forwardingSubscriber);
                return;
            case 1:
                BackpressureErrorSubscriber backpressureErrorSubscriber = new BackpressureErrorSubscriber(subscriber);
                source.subscribe(backpressureErrorSubscriber);
                return;
            default:
                WrappedSubscriber wrappedSubscriber = new WrappedSubscriber(subscriber);
                source.subscribe(wrappedSubscriber);

        }
    }
}
