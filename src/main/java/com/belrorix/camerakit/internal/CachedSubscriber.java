/*
 * Subscribes observers to one cache entry shared through an AtomicReference. The first caller
 * installs the entry. Each observer's subscription is then appended to the entry's subscriber
 * array and queued, or removed again if it was cancelled in the meantime.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedSubscriber implements EventCallback {
    public final AtomicReference cache;

    public CachedSubscriber(AtomicReference atomicReference, SegmentPool pool) {
        this.cache = atomicReference;
    }

    @Override // com.belrorix.camerakit.internal.EventCallback
    public final void onEvent(StreamObserver observer) {
        CacheEntry entry;
        // install a fresh entry unless another thread already did so
        install:
        while (true) {
            entry = (CacheEntry) this.cache.get();
            if (entry != null) {
                break;
            }
            SubscriptionQueue queue = new SubscriptionQueue();
            entry = new CacheEntry(queue, this.cache);
            AtomicReference reference = this.cache;
            // If the CAS fails while the slot is still null, it retries; once another thread has
            // filled the slot, the outer loop re-reads it and uses that entry.
            do {
                if (reference.compareAndSet(null, entry)) {
                    break install;
                }
            } while (reference.get() == null);
        }
        CacheSubscription subscription = new CacheSubscription(entry, observer);
        // onSubscribe runs before the subscription is registered, so the observer may cancel here;
        // the cancelled check after the append handles that.
        observer.onSubscribe(subscription);
        // copy-on-write append of the subscription, unless the entry has terminated
        append:
        while (true) {
            CacheSubscription[] currentArray = (CacheSubscription[]) entry.subscribers.get();
            if (currentArray == CacheEntry.EMPTY) {
                break;
            }
            int lengthOfArray = currentArray.length;
            CacheSubscription[] newArray = new CacheSubscription[lengthOfArray + 1];
            System.arraycopy(currentArray, 0, newArray, 0, lengthOfArray);
            newArray[lengthOfArray] = subscription;
            AtomicReference atomicReference = entry.subscribers;
            // A lost CAS against an unchanged array retries at once; if the array has changed, the
            // outer loop rebuilds the copy from the new contents.
            do {
                if (atomicReference.compareAndSet(currentArray, newArray)) {
                    break append;
                }
            } while (atomicReference.get() == currentArray);
        }
        if (subscription.cancelled) {
            entry.remove(subscription);
        } else {
            entry.queue.add(subscription);
        }
    }
}
