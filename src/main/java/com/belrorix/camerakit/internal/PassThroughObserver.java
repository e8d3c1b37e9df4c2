/*
 * Wraps a downstream observer and forwards every signal to it unchanged, while giving the
 * downstream this object as its cancellable, so cancel and isCancelled reach the upstream through
 * here.
 */
package com.belrorix.camerakit.internal;

/**
 * The SDK's pass-through observer: hands every signal on to the downstream observer unchanged and
 * hides the upstream behind itself.
 */
public class PassThroughObserver implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public Cancellable3 upstream;

    public PassThroughObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        // DisposableHelper.validate decides whether this disposable is taken as the upstream; if
        // it is not, the downstream is never told of it.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // The downstream gets this wrapper rather than the upstream itself.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void cancel() {
        // upstream is null until onSubscribe has taken one, so cancel and isCancelled must come
        // after it.
        this.upstream.cancel();
    }

    @Override
    public final boolean isCancelled() {
        return this.upstream.isCancelled();
    }
}
