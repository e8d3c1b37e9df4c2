// Stands for the camera SDK's collect operator (merged by kind; kind 2): takes every item of a back-pressured
// stream into the given collection and, once the stream completes, emits that collection as its one value.
package com.belrorix.camerakit.internal;

import java.util.Collection;

/**
 * Subscribes to the source with unbounded demand, adds each item to the given collection and, on
 * completion, hands that same collection to the observer; an error is passed on instead. One-slot
 * arrays hold the upstream subscription and the disposed flag. This lets the handle given to the
 * observer first and the subscriber made afterwards share them, whichever side acts first.
 */
public final class CollectingOperator extends Observable4 {
    public final int kind;
    public final Observer source;
    public final Collection collection;

    public CollectingOperator(int kind, Observer source, Collection collection) {
        this.kind = kind;
        this.source = source;
        this.collection = collection;
    }

    @Override
    public final void subscribeActual(an1 observer) {
        // The one-element arrays let the anonymous classes below see changes to values that a
        // captured local could not carry.
        Subscription[] upstream = new Subscription[1];
        boolean[] disposed = new boolean[1];
        observer.g(new sa2() {
            @Override
            public void c() {
                disposed[0] = true;
                if (upstream[0] != null) {
                    upstream[0].cancel();
                }
            }

            @Override
            public boolean x() {
                return disposed[0];
            }
        });
        this.source.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
                upstream[0] = subscription;
                // Disposal may come before the subscription arrives, and cancelling here is then
                // the only point at which the upstream gets stopped.
                if (disposed[0]) {
                    subscription.cancel();
                    return;
                }
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object item) {
                collection.add(item);
            }

            @Override
            public void onError(Throwable error) {
                if (!disposed[0]) {
                    observer.e(error);
                }
            }

            @Override
            public void onComplete() {
                if (!disposed[0]) {
                    observer.c_3(collection);
                }
            }
        });
    }
}
