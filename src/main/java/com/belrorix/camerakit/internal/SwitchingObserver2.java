/*
 * Routes stream signals to one of two kinds of target chosen by kind: 0 treats the target as a
 * LatestFromObserver, and any other value treats it as a DeferredObserver. For kind 0, values are
 * stored on the target with lazySet and completion is ignored. An error disposes the target's main
 * disposable before going to errorSink, and the subscription goes into otherDisposable. Other
 * kinds forward next, complete and error to the deferred downstream and put the subscription into
 * its arbiter.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver2 implements StreamObserver {

    /**
     * Every value other than 0 takes the DeferredObserver path; target must have the class that
     * matches kind, or the casts throw ClassCastException.
     */
    public final int kind;
    public final StreamObserver target;

    public SwitchingObserver2(StreamObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void reset() {
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ((LatestFromObserver) this.target).lazySet(obj);
                return;
            default:
                ((DeferredObserver) this.target).downstream.onNext(obj);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // For kind 0 this source's completion is ignored and nothing is forwarded.
                return;
            default:
                ((DeferredObserver) this.target).downstream.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                LatestFromObserver emitter2 = (LatestFromObserver) this.target;
                // The main subscription is disposed before the error is reported, so it is already
                // stopped when errorSink sees the error.
                DisposableHelper.dispose((AtomicReference) emitter2.mainDisposable);
                emitter2.errorSink.onError(th);
                return;
            default:
                ((DeferredObserver) this.target).downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable) {
        switch (this.kind) {
            case 0:
                DisposableHelper.setOnce((AtomicReference) ((LatestFromObserver) this.target).otherDisposable, cancellable);
                return;
            default:
                DisposableHelper.setOnce(((DeferredObserver) this.target).arbiter, cancellable);
                return;
        }
    }
}
