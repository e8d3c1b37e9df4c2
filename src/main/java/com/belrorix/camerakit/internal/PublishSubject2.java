/*
 * Caches the single result of an upstream source and replays it to every subscriber. Subscribers
 * join a copy-on-write array of OnceDisposable entries held in an AtomicReference, and the first
 * one added triggers the one subscription to source. When onSuccess or onError arrives, the result
 * is stored, the array is swapped for TERMINATED, and each entry whose get() is false is notified.
 * Anyone subscribing after that finds TERMINATED and receives the stored result at once.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject2 extends Observable4 implements SingleObserver {

    public final Observable4 source;

    /**
     * Counts successful adds to the array and is never decremented, so source is not subscribed
     * again even after every entry has been removed.
     */
    public final AtomicInteger wipCounter;

    public final AtomicReference subscribers;

    public Throwable error;

    public Object value;

    public PublishSubject2(Observable4 source) {
        this.source = source;
        this.wipCounter = new AtomicInteger();
        this.subscribers = new AtomicReference(EMPTY);
    }

    /**
     * EMPTY and TERMINATED are both zero-length but are distinct objects. Identity with TERMINATED
     * is what marks completion, while removeSubscriber treats either one as having nothing to
     * remove.
     */
    public static final OnceDisposable[] EMPTY = new OnceDisposable[0];

    public static final OnceDisposable[] TERMINATED = new OnceDisposable[0];

    @Override
    public final void onSuccess(Object obj) {
        // The result is stored before the swap, so a subscriber that then sees TERMINATED reads
        // it.
        this.value = obj;
        for (OnceDisposable disposable : (OnceDisposable[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!disposable.get()) {
                disposable.parent.onSuccess(obj);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        for (OnceDisposable disposable : (OnceDisposable[]) this.subscribers.getAndSet(TERMINATED)) {
            if (!disposable.get()) {
                disposable.parent.onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void subscribeActual(an1 observer) {
        subscribeActual(observer instanceof SingleObserver ? (SingleObserver) observer : new SingleObserverBridge(observer));
    }

    public final void subscribeActual(SingleObserver observer) {
        OnceDisposable disposable = new OnceDisposable(observer, this);
        // onSubscribe runs before the entry is added, so the observer can dispose during that
        // call; that case is caught after the add, and the entry is removed.
        observer.onSubscribe(disposable);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            OnceDisposable[] current = (OnceDisposable[]) atomicReference.get();
            if (current == TERMINATED) {
                // Already completed: replay the cached result.
                Throwable th = this.error;
                // A null error means success, so onSuccess receives the cached value, which may
                // itself be null.
                if (th != null) {
                    observer.onError(th);
                    return;
                } else {
                    observer.onSuccess(this.value);
                    return;
                }
            } else {
                int length = current.length;
                OnceDisposable[] updated = new OnceDisposable[(length + 1)];
                System.arraycopy(current, 0, updated, 0, length);
                updated[length] = disposable;
                // If compareAndSet fails because another thread changed the array, the outer loop
                // rebuilds from the new array, or replays the result if the array became
                // TERMINATED.
                do {
                    if (atomicReference.compareAndSet(current, updated)) {
                        if (disposable.get()) {
                            removeSubscriber(disposable);
                        }
                        // Only the first subscriber triggers the upstream subscription.
                        if (this.wipCounter.getAndIncrement() == 0) {
                            this.source.subscribe(this);
                        }
                        return;
                    }
                } while (atomicReference.get() == current);
            }
        }
    }

    /**
     * Removes an entry by identity. For example, removing index 1 from three entries copies entry
     * 0, then entry 2 into slot 1. Removing the only entry installs EMPTY, an absent entry or an
     * empty array leaves the array unchanged, and a failed compareAndSet retries from a fresh
     * read.
     */
    public final void removeSubscriber(OnceDisposable disposable) {
        OnceDisposable[] updated;
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            while (true) {
                OnceDisposable[] current = (OnceDisposable[]) atomicReference.get();
                int i = 0;
                int length = current.length;
                if (length == 0) {
                    return;
                }
                while (true) {
                    if (i < length) {
                        if (current[i] == disposable) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i < 0) {
                    return;
                }
                if (length == 1) {
                    updated = EMPTY;
                } else {
                    OnceDisposable[] shrunk = new OnceDisposable[(length - 1)];
                    System.arraycopy(current, 0, shrunk, 0, i);
                    System.arraycopy(current, i + 1, shrunk, i, (length - i) - 1);
                    updated = shrunk;
                }
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
            }
        }
    }
}
