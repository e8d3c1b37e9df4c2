/*
 * Adapts one upstream stream to one of four result shapes, chosen by mode. Mode 0 keeps only the
 * last item and reports it to a MaybeObserver. Mode 1 gathers items into a Collection and emits it
 * as one item to a StreamObserver. Mode 2 gathers them for a SingleObserver. Any other mode passes
 * items through and turns an error into a final value via a Combiner. owner is the downstream and
 * buffer holds the mode's working state. onSubscribe must run first, since it stores upstream and
 * hands this object downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;

public final class MultiModeObserver implements StreamObserver, Cancellable3 {

    public final int mode;

    public final Object owner;

    /**
     * Set in onSubscribe. Mode 0 also overwrites it with DisposableHelper.DISPOSED on cancel or
     * termination.
     */
    public Cancellable3 upstream;

    /**
     * Holds the last item in mode 0, the growing Collection in modes 1 and 2, and the Combiner in
     * other modes.
     */
    public Object buffer;

    public MultiModeObserver(MaybeObserver observer) {
        super();
        mode = 0;
        this.owner = observer;
    }

    /**
     * arg3 becomes buffer, so modes 1 and 2 need a Collection here and other modes a Combiner. The
     * mode-0 constructor leaves buffer null.
     */
    public MultiModeObserver(
            int mode,
            Object arg2,
            Object arg3
    ) {
        super();
        this.mode = mode;
        this.owner = arg2;
        buffer = arg3;
    }

    @Override
    public final void onNext(Object t) {
        switch (mode) {
            case 0:
            {
                // Each item replaces the previous one, so for items 1, 2, 3 only 3 is kept.
                buffer = t;
            }
            return;
            case 1:
            {
                ((Collection)(buffer)).add(t);
            }
            return;
            case 2:
            {
                ((Collection)(buffer)).add(t);
            }
            return;
            default:
            {
                ((StreamObserver)(owner)).onNext(t);
            }
        }
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0:
            {
                upstream.cancel();
                upstream = DisposableHelper.DISPOSED;
            }
            return;
            case 1:
            {
                upstream.cancel();
            }
            return;
            case 2:
            {
                upstream.cancel();
            }
            return;
            default:
            {
                upstream.cancel();
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
            {
                final MaybeObserver observer = ((MaybeObserver)(owner));
                upstream = DisposableHelper.DISPOSED;
                final Object onComplete = buffer;
                // A null buffer means no item arrived, so completion is reported as empty. An item
                // that was itself null therefore also ends as onComplete.
                if (onComplete != null) {
                    buffer = null;
                    observer.onSuccess(onComplete);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            }
            case 1:
            {
                // Taken into a local and cleared before emitting. Items a and b yield onNext([a,
                // b]) followed by onComplete.
                final Collection collection = ((Collection)(buffer));
                buffer = null;
                final StreamObserver obj2 = ((StreamObserver)(owner));
                obj2.onNext((collection));
                obj2.onComplete();
            }
            return;
            case 2:
            {
                final Collection collection = ((Collection)(buffer));
                buffer = null;
                ((SingleObserver)(owner)).onSuccess((collection));
            }
            return;
            default:
            {
                ((StreamObserver)(owner)).onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        final int mode = this.mode;
        final Object owner = this.owner;
        switch (mode) {
            case 0:
            {
                upstream = DisposableHelper.DISPOSED;
                buffer = null;
                ((MaybeObserver)(owner)).onError(t);
            }
            return;
            case 1:
            {
                // Items collected so far are dropped, and nothing partial is emitted.
                buffer = null;
                ((StreamObserver)(owner)).onError(t);
            }
            return;
            case 2:
            {
                buffer = null;
                ((SingleObserver)(owner)).onError(t);
            }
            return;
            default:
            {
                final StreamObserver downstream = ((StreamObserver)(owner));
                Object apply;
                try {
                    apply = ((Combiner)(buffer)).apply(t);
                }
                catch (final Throwable t2) {
                    // throwIfFatal runs first. If it returns, the original error and the
                    // combiner's error go downstream together in one MultipleFailuresException.
                    Assertions.throwIfFatal(t2);
                    downstream.onError(new MultipleFailuresException(Arrays.asList(new Throwable[]{t, t2})));
                    return;
                }
                // A null replacement becomes a NullPointerException whose cause is the original
                // error. A non-null one is emitted and followed by completion.
                if (apply == null) {
                    final NullPointerException ex = new NullPointerException("The supplied value is null");
                    ex.initCause(t);
                    downstream.onError(ex);
                } else {
                    downstream.onNext(apply);
                    downstream.onComplete();
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 d) {
        switch (mode) {
            case 0:
            {
                // Only when validate accepts d is it stored and this object passed downstream, so
                // downstream cancellation goes through cancel here.
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((MaybeObserver)(owner)).onSubscribe(this);
                    return;
                }
            }
            return;
            case 1:
            {
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((StreamObserver)(owner)).onSubscribe(this);
                    return;
                }
            }
            return;
            case 2:
            {
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((SingleObserver)(owner)).onSubscribe(this);
                    return;
                }
            }
            return;
            default:
            {
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((StreamObserver)(owner)).onSubscribe(this);
                }
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (mode) {
            case 0:
            {
                // Mode 0 answers from its own DISPOSED marker, so it reports true after onComplete
                // or onError too. Other modes ask upstream, which is null until onSubscribe.
                return upstream == DisposableHelper.DISPOSED;
            }
            case 1:
            {
                return upstream.isCancelled();
            }
            case 2:
            {
                return upstream.isCancelled();
            }
            default:
            {
                return upstream.isCancelled();
            }
        }
    }

}
