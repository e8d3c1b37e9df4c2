/*
 * Shares one upstream among a set of subscribers, keeping the subscriber array as this reference's
 * own value and swapping it by compare-and-set. Items from upstream go to the parent of every
 * subscriber in the array current at that moment. On completion or error the array is swapped to
 * TERMINATED, and each subscriber taken out by that swap gets the terminal signal once. cancel
 * also marks the array terminated, clears the shared parent slot if it still holds this
 * connection, and disposes the upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishConnection extends AtomicReference implements StreamObserver, Cancellable3 {
    public final AtomicReference parent;
    /**
     * Both sentinels are zero-length, so they are told apart only by identity; isCancelled relies
     * on this through ==.
     */
    public static final PublishInnerDisposable[] EMPTY_SUBSCRIBERS = new PublishInnerDisposable[0];
    public static final PublishInnerDisposable[] TERMINATED = new PublishInnerDisposable[0];

    public Throwable error;
    public final AtomicBoolean done = new AtomicBoolean();
    public final AtomicReference upstream = new AtomicReference();

    public PublishConnection(AtomicReference atomicReference) {
        this.parent = atomicReference;
        lazySet(EMPTY_SUBSCRIBERS);
    }

    @Override
    public final void onNext(Object obj) {
        for (PublishInnerDisposable observer : (PublishInnerDisposable[]) get()) {
            observer.parent.onNext(obj);
        }
    }

    @Override
    public final void cancel() {
        getAndSet(TERMINATED);
        AtomicReference atomicReference;
        do {
            atomicReference = this.parent;
            // Only clears the slot while it still points at this connection; if the CAS fails but
            // the slot still holds this connection, the loop tries again.
            if (atomicReference.compareAndSet(this, null)) {
                break;
            }
        } while (atomicReference.get() == this);
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final void onComplete() {
        // Marking upstream disposed makes any later onError skip the subscribers and go to
        // Plugins.onError instead.
        this.upstream.lazySet(DisposableHelper.DISPOSED);
        for (PublishInnerDisposable observer : (PublishInnerDisposable[]) getAndSet(TERMINATED)) {
            observer.parent.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.upstream.get() != DisposableHelper.DISPOSED) {
            this.error = th;
            this.upstream.lazySet(DisposableHelper.DISPOSED);
            for (PublishInnerDisposable observer : (PublishInnerDisposable[]) getAndSet(TERMINATED)) {
                observer.parent.onError(th);
            }
            return;
        }
        Plugins.onError(th);
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.set(this.upstream, disposable);
    }

    @Override
    public final boolean isCancelled() {
        return get() == TERMINATED;
    }

    public final void removeInner(PublishInnerDisposable disposable) {
        while (true) {
            PublishInnerDisposable[] current = (PublishInnerDisposable[]) get();
            int length = current.length;
            // A zero length covers both EMPTY_SUBSCRIBERS and TERMINATED, so nothing is removed
            // once the connection has terminated.
            if (length == 0) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (current[i] == disposable) {
                    break;
                } else {
                    i++;
                }
            }
            if (i >= 0) {
                // Removing the last subscriber puts back the shared EMPTY_SUBSCRIBERS instance
                // rather than a fresh empty array.
                PublishInnerDisposable[] updated = EMPTY_SUBSCRIBERS;
                if (length != 1) {
                    PublishInnerDisposable[] shrunk = new PublishInnerDisposable[(length - 1)];
                    System.arraycopy(current, 0, shrunk, 0, i);
                    // For length 4 and i = 1, element 0 is copied first, then elements 2 and 3
                    // move to positions 1 and 2 (4 - 1 - 1 = 2).
                    System.arraycopy(current, i + 1, shrunk, i, (length - i) - 1);
                    updated = shrunk;
                }
                // Retry while the subscriber array is unchanged; otherwise rescan the new array
                do {
                    if (compareAndSet(current, updated)) {
                        return;
                    }
                } while (get() == current);
            } else {
                return;
            }
        }
    }
}
