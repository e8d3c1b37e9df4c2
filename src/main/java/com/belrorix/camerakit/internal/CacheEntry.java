// Stands for the SDK's connection of a replayed stream: it subscribes to the source, buffers its signals and replays them to every subscription.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference this class extends holds the upstream subscription handle, which is set once
 * in onSubscribe and disposed in dispose.
 */
public final class CacheEntry extends AtomicReference implements StreamObserver, Cancellable3 {
    /** No subscription yet. */
    public static final CacheSubscription[] INITIAL = new CacheSubscription[0];
    /** Marks an entry that has ended or been disposed: no subscription is added any more. */
    public static final CacheSubscription[] EMPTY = new CacheSubscription[0];

    /**
     * Buffers the source's values and its terminal signal; each subscription is handed to it to
     * replay from it.
     */
    public final SubscriptionQueue queue;
    /**
     * The shared slot for the active entry; dispose clears it only while it still points to this
     * entry.
     */
    public final AtomicReference current;
    /**
     * A copy-on-write array swapped by compare-and-set; INITIAL and EMPTY are told apart by
     * identity, because both have length zero.
     */
    public final AtomicReference subscribers = new AtomicReference(INITIAL);
    public final AtomicBoolean shouldConnect = new AtomicBoolean();
    public boolean done;

    public CacheEntry(SubscriptionQueue queue, AtomicReference current) {
        this.queue = queue;
        this.current = current;
    }

    public void remove(CacheSubscription subscription) {
        while (true) {
            CacheSubscription[] current = (CacheSubscription[]) subscribers.get();
            int length = current.length;
            // A zero length covers both INITIAL and EMPTY, so a removal never turns an ended entry
            // back into one that accepts subscriptions.
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (current[i] == subscription) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            CacheSubscription[] next;
            if (length == 1) {
                next = INITIAL;
            } else {
                // With three subscriptions and index 1, element 0 is copied to slot 0 and element
                // 2 to slot 1 of a two-element array.
                next = new CacheSubscription[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
            // A failed swap means another thread changed the array, so the loop starts again from
            // the new one.
            if (subscribers.compareAndSet(current, next)) {
                return;
            }
        }
    }

    private void replay() {
        for (CacheSubscription subscription : (CacheSubscription[]) subscribers.get()) {
            queue.add(subscription);
        }
    }

    private void replayFinal() {
        // getAndSet hands the final signals once to each current subscription and, by leaving
        // EMPTY, stops new ones from joining.
        for (CacheSubscription subscription : (CacheSubscription[]) subscribers.getAndSet(EMPTY)) {
            queue.add(subscription);
        }
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // setOnce succeeds only for the first handle; the subscriptions that joined before that
        // are then replayed.
        if (DisposableHelper.setOnce(this, disposable)) {
            replay();
        }
    }

    @Override
    public void onNext(Object value) {
        if (!done) {
            queue.next(value);
            replay();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!done) {
            done = true;
            queue.error(error);
            replayFinal();
        } else {
            // A second terminal error goes to the global handler, while a second completion is
            // simply dropped.
            Plugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            queue.complete();
            replayFinal();
        }
    }

    @Override
    public void dispose() {
        subscribers.set(EMPTY);
        // The compare-and-set leaves a newer entry in the slot untouched.
        current.compareAndSet(this, null);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return subscribers.get() == EMPTY;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return isDisposed();
    }
}
