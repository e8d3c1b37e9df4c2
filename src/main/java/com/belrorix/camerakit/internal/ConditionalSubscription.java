/*
 * Operator that, on each subscription, wraps the observer in a za0 carrying the stored value and
 * flag, then subscribes that wrapper to the upstream source.
 */
package com.belrorix.camerakit.internal;

public final class ConditionalSubscription extends ObservableWithUpstream {
    public final Object value;
    public final boolean flag;

    public ConditionalSubscription(Observable3 source, Object value, boolean flag) {
        super(source);
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void F(StreamObserver observer) {
        za0 elementObserver = new za0(observer, this.value, this.flag);
        // A fresh wrapper is built per subscription, so observers share no per-subscription state.
        this.a.subscribe(elementObserver);
    }
}
