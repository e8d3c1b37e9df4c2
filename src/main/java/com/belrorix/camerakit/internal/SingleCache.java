/*
 * Gives every observer one shared ReplaySubscriber, kept in cacheRef. The first accept creates it
 * from a new ReplayBuffer. Each observer gets its own ReplaySubscription, which is added to the
 * subscriber's array by compare-and-set and then served by draining the buffer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCache implements MessageCallback {
    public final AtomicReference cacheRef;

    public SingleCache(AtomicReference atomicReference, RetryPolicy retryPolicy) {
        this.cacheRef = atomicReference;
    }

    @Override
    public final void accept(ValueObserver observer) {
        ReplaySubscriber subscriber;
        // If another thread installs a subscriber first, the compare-and-set fails, and the outer
        // loop re-reads cacheRef and uses that subscriber. The inner do-while retries only while
        // the reference is still null.
        created: while (true) {
            AtomicReference cacheRef = this.cacheRef;
            subscriber = (ReplaySubscriber) cacheRef.get();
            if (subscriber != null) {
                break;
            }
            ReplayBuffer buffer;
            try {
                buffer = new ReplayBuffer();
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                observer.onSubscribe(EmptySubscription.INSTANCE);
                observer.onError(th);
                return;
            }
            subscriber = new ReplaySubscriber(buffer, cacheRef);
            do {
                if (cacheRef.compareAndSet(null, subscriber)) {
                    break created;
                }
            } while (cacheRef.get() == null);
        }
        AtomicReference subscribers = subscriber.subscribers;
        ReplaySubscription inner = new ReplaySubscription(subscriber, observer);
        observer.onSubscribe(inner);
        // Copy-on-write add. With 2 current subscriptions, a new array of 3 is built with inner
        // last and swapped in. If another thread changed the array in between, the add is rebuilt.
        // A TERMINATED array stops the add altogether.
        added: while (true) {
            ReplaySubscription[] current = (ReplaySubscription[]) subscribers.get();
            if (current == ReplaySubscriber.TERMINATED) {
                break;
            }
            int length = current.length;
            ReplaySubscription[] updated = new ReplaySubscription[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = inner;
            do {
                if (subscribers.compareAndSet(current, updated)) {
                    break added;
                }
            } while (subscribers.get() == current);
        }
        // An observer that cancelled during onSubscribe is removed again and gets no replay.
        if (inner.isCancelled()) {
            subscriber.remove(inner);
            return;
        }
        // The subscriber is drained first, then the buffer replays its content into this
        // observer's subscription.
        subscriber.drain();
        ((ReplayBuffer) subscriber.buffer).drain(inner);
    }
}
