/*
 * One observer class with two behaviors, chosen by constructor and fixed in mode. Mode 0 is a
 * running reduction: the seed is sent downstream right after subscription, and each item is folded
 * into accumulated, with each new result also sent on. Mode 1 collects exactly one item for a
 * SingleObserver, failing on a second item and falling back to the Boolean default or
 * NoSuchElementException when none arrives. In both modes done makes the first terminal event
 * final, and later errors go to Plugins.onError.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.NoSuchElementException;

public final class ReduceOrSingleObserver implements StreamObserver, Cancellable3 {
    public final int mode;
    /**
     * A StreamObserver in mode 0 and a SingleObserver in mode 1; each method casts it according to
     * mode.
     */
    public final Object downstream;
    /**
     * The BinaryOperation in mode 0, the Boolean default in mode 1.
     */
    public final Object reducerOrDefault;

    public Cancellable3 upstream;
    /**
     * Mode 0: the current running result, starting at the seed. Mode 1: the single item seen so
     * far, null until one arrives.
     */
    public Object accumulated;
    public boolean done;

    public ReduceOrSingleObserver(StreamObserver streamObserver, BinaryOperation biFunction, Object obj) {
        mode = 0;
        this.downstream = streamObserver;
        this.reducerOrDefault = biFunction;
        this.accumulated = obj;
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0:
                this.upstream.cancel();
                return;
            default:
                this.upstream.cancel();
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable3) {
        switch (mode) {
            case 0:
                StreamObserver streamObserver = (StreamObserver) downstream;
                if (DisposableHelper.validate(upstream, cancellable3)) {
                    upstream = cancellable3;
                    streamObserver.onSubscribe(this);
                    // The seed reaches downstream before any upstream item; e.g. seed 0 with
                    // addition over 1, 2, 3 sends 0, 1, 3, 6.
                    streamObserver.onNext(this.accumulated);
                }
                return;
            default:
                if (DisposableHelper.validate(upstream, cancellable3)) {
                    upstream = cancellable3;
                    ((SingleObserver) downstream).onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (mode) {
            case 0:
                if (!done) {
                    Object obj2 = accumulated;
                    Object result;
                    try {
                        result = ((BinaryOperation) reducerOrDefault).apply(obj2, obj);
                        // A null result counts as a failure and takes the catch path like any
                        // thrown error.
                        Objects.requireNonNull(result, "The accumulator returned a null value");
                    } catch (Throwable th) {
                        Checks.throwIfFatal(th);
                        // After Checks.throwIfFatal the upstream is cancelled and the error is
                        // reported through onError, which sets done so later items are ignored.
                        upstream.cancel();
                        onError(th);
                        return;
                    }
                    accumulated = result;
                    ((StreamObserver) downstream).onNext(result);
                }
                return;
            default:
                if (!done) {
                    // Null accumulated means no item yet; a second item cancels upstream and fails
                    // the single.
                    if (accumulated != null) {
                        done = true;
                        upstream.cancel();
                        ((SingleObserver) downstream).onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    } else {
                        accumulated = obj;
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (mode) {
            case 0:
                if (done) {
                    Plugins.onError(th);
                    return;
                }
                done = true;
                ((StreamObserver) downstream).onError(th);
                return;
            default:
                if (done) {
                    Plugins.onError(th);
                    return;
                }
                done = true;
                ((SingleObserver) downstream).onError(th);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                if (!done) {
                    done = true;
                    ((StreamObserver) downstream).onComplete();
                    return;
                }
                return;
            default:
                SingleObserver singleObserverVar = (SingleObserver) downstream;
                if (!done) {
                    done = true;
                    Object obj = accumulated;
                    // accumulated is cleared before delivery so the observer no longer holds the
                    // item.
                    accumulated = null;
                    if (obj != null) {
                        singleObserverVar.onSuccess(obj);
                        return;
                    }
                    // No item arrived: the Boolean default is used if one was given.
                    Object fallback = (Boolean) reducerOrDefault;
                    if (fallback != null) {
                        singleObserverVar.onSuccess(fallback);
                    } else {
                        singleObserverVar.onError(new NoSuchElementException());
                    }
                }
                return;
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (mode) {
            case 0:
                return upstream.isCancelled();
            default:
                return upstream.isCancelled();
        }
    }

    /**
     * Single mode: accumulated starts as null, so the first item is stored rather than treated as
     * a second one.
     */
    public ReduceOrSingleObserver(SingleObserver observer, Boolean bool) {
        mode = 1;
        this.downstream = observer;
        this.reducerOrDefault = bool;
    }
}
