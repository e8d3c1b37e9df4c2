/*
 * Single-value source: each subscriber gets the stored value through its own ScalarSubscription,
 * and get returns the same value synchronously.
 */
package com.belrorix.camerakit.internal;

public final class ValueSupplier extends Observable3 implements CallableSupplier {

    public final Object value;

    public ValueSupplier(Object value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        ScalarSubscription parent = new ScalarSubscription(observer, this.value);
        // onSubscribe comes before run so the observer holds its subscription before any value
        // arrives.
        observer.onSubscribe(parent);
        parent.run();
    }

    @Override
    public Object get() {
        return this.value;
    }
}
