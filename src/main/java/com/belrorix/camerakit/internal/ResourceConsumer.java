// Stands for the camera SDK's consumer that a ResourceObserver's source delivers to; the behaviour is read from the
// call shape: each value the source delivers goes on to the subscriber's consumer.
package com.belrorix.camerakit.internal;

public final class ResourceConsumer implements Consumer {
    public final ResourceObserver owner;
    public final Consumer consumer;

    public ResourceConsumer(ResourceObserver owner, Consumer consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object value) {
        this.consumer.accept(value);
    }
}
