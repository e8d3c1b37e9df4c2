// The camera SDK's processor of a fixed progress value: each subscriber gets the value, then completion.
package com.belrorix.camerakit.internal;

public final class FloatProcessor extends AbstractProcessor {
    public final Float value;

    public FloatProcessor(Float value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        subscriber.onSubscribe(new ArraySubscription(subscriber, new Object[]{value}, 1));
    }
}
