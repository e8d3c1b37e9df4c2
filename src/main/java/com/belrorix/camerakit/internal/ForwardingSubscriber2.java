/*
 * Observer whose subscriptions all go to the SingleCache consumer; the upstream observer and
 * pending reference are only stored, and the scheduler argument is dropped.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSubscriber2 extends Observer {
    public final SingleCache consumer;
    public final Observer upstream;
    public final AtomicReference pendingRef;

    public ForwardingSubscriber2(SingleCache consumer, Observer upstream, AtomicReference pendingRef, Scheduler scheduler) {
        this.consumer = consumer;
        this.upstream = upstream;
        this.pendingRef = pendingRef;
    }

    public final void subscribeActual(Subscriber subscriber) {
        this.consumer.subscribe(subscriber);
    }
}
