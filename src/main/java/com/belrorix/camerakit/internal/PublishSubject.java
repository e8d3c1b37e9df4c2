/*
 * Hot multicast subject: each value, error or completion pushed into it goes to every observer
 * registered at that moment. Subscribers are kept in a copy-on-write array inside an
 * AtomicReference, which is replaced by compare-and-set on add and remove. On the first terminal
 * event the array is swapped for the TERMINATED sentinel. Observers that arrive after termination
 * get the stored error or a completion straight away, and cancelled emitters are skipped and later
 * dropped through remove.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject extends Subject implements EmitterRegistry {
    /**
     * EMPTY and TERMINATED are both zero-length arrays and are told apart only by identity.
     */
    public static final CancellableEmitter[] EMPTY = new CancellableEmitter[0];
    public static final CancellableEmitter[] TERMINATED = new CancellableEmitter[0];

    /**
     * Written before the array is swapped to TERMINATED, so any subscriber that then reads
     * TERMINATED also sees this error.
     */
    public Throwable terminalError;

    public final AtomicReference subscribers = new AtomicReference(EMPTY);

    @Override
    public final void subscribeActual(EventObserver observer) {
        CancellableEmitter p = new CancellableEmitter(observer, this);
        // onSubscribe runs before registration so the observer can cancel early. If the cancel
        // lands after the array swap, the p.get() check below catches it and undoes the add
        // through remove.
        observer.onSubscribe(p);
        while (true) {
            AtomicReference atomicReference = subscribers;
            CancellableEmitter[] current = (CancellableEmitter[]) atomicReference.get();
            if (current == TERMINATED) {
                Throwable th = this.terminalError;
                if (th != null) {
                    observer.onError(th);
                } else {
                    observer.onComplete();
                }
                return;
            }
            int length = current.length;
            int i = length + 1;
            CancellableEmitter[] next = new CancellableEmitter[i];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = p;
            // Retries the same swap while the reference is unchanged; if another thread changed
            // it, the outer loop rebuilds next from the new array.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    if (p.get()) {
                        remove(p);
                        return;
                    } else {
                        return;
                    }
                }
            } while (atomicReference.get() == current);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = subscribers;
        if (atomicReference.get() != TERMINATED) {
            // getAndSet hands the live array to one caller only, so concurrent onComplete calls
            // deliver completion to each observer at most once.
            for (CancellableEmitter emitter : (CancellableEmitter[]) atomicReference.getAndSet(TERMINATED)) {
                if (!emitter.get()) {
                    emitter.observer.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (th == null) {
            throw ExceptionHelper.nullNotAllowed("onError called with a null Throwable.");
        } else {
            StacklessException stacklessException = ExceptionHelper.TERMINATED;
            AtomicReference atomicReference = subscribers;
            Object obj2 = atomicReference.get();
            Object obj = TERMINATED;
            // A second terminal error cannot reach observers and goes to Plugins.onError instead;
            // errors meant for cancelled emitters are routed there too.
            if (obj2 == obj) {
                Plugins.onError(th);
            } else {
                terminalError = th;
                for (CancellableEmitter p : (CancellableEmitter[]) atomicReference.getAndSet(TERMINATED)) {
                    if (p.get()) {
                        Plugins.onError(th);
                    } else {
                        p.observer.onError(th);
                    }
                }
            }
        }
    }

    @Override
    public final void onNext(Object object) {
        if (object == null) {
            throw ExceptionHelper.nullNotAllowed("onNext called with a null value.");
        } else {
            StacklessException stacklessException = ExceptionHelper.TERMINATED;
            // Delivers to a snapshot, so observers added or removed during delivery take effect
            // from the next value. After termination the snapshot is the empty TERMINATED array,
            // so nothing is delivered.
            for (CancellableEmitter p : (CancellableEmitter[]) subscribers.get()) {
                if (!p.get()) {
                    p.observer.onNext(object);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable) {
        // Any upstream attached after termination is cancelled at once.
        if (subscribers.get() == TERMINATED) {
            cancellable.cancel();
        }
    }

    /**
     * Removes an emitter by identity using copy-on-write. An absent emitter, or an empty or
     * terminated array, leaves the state untouched.
     */
    public final void remove(CancellableEmitter p) {
        while (true) {
            AtomicReference atomicReference = subscribers;
            CancellableEmitter[] current = (CancellableEmitter[]) atomicReference.get();
            CancellableEmitter[] next = TERMINATED;
            if (current == next) {
                return;
            }
            CancellableEmitter[] empty = EMPTY;
            if (current == empty) {
                return;
            }
            int length = current.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (current[i] == p) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                return;
            }
            // Removing the last emitter leaves the shared EMPTY instance. Otherwise the array is
            // copied around index i: for example, with length 4 and i equal to 1, element 0 is
            // copied, then elements 2 and 3.
            if (length == 1) {
                next = empty;
            } else {
                int i2 = length - 1;
                CancellableEmitter[] shrunk = new CancellableEmitter[i2];
                System.arraycopy(current, 0, shrunk, 0, i);
                System.arraycopy(current, i + 1, shrunk, i, (length - i) - 1);
                next = shrunk;
            }
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }
}
