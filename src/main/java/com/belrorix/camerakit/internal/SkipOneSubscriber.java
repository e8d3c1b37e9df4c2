/*
 * Drops the first onNext item and forwards every later item, error and completion to the
 * downstream observer. Cancellation and cancel state are delegated to the upstream set by
 * onSubscribe.
 */
package com.belrorix.camerakit.internal;

public final class SkipOneSubscriber implements Observer2,
        Cancellable3 {
    public final StreamObserver downstream;

    public Cancellable3 upstream;

    public long remainingToSkip;

    public SkipOneSubscriber(StreamObserver actual) {
        this.downstream = actual;
        // Only one item is skipped; for items a, b and c, downstream receives b and c.
        this.remainingToSkip = 1;
    }


    @Override
    public final void onNext(Object t) {
        if (remainingToSkip != 0) {
            remainingToSkip--;
        } else {
            downstream.onNext(t);
        }
    }

    @Override
    public final void cancel() {
        // Requires onSubscribe to have stored upstream first; before that, upstream is null.
        upstream.cancel();
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Cancellable3 s) {
        // upstream is stored and this object is passed downstream only when validate accepts the
        // new subscription.
        if (ObjectHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return upstream.isCancelled();
    }
}
