// Stands for the camera SDK's observer of its operator source (OperatorSubscriber kinds 1 and 2): it
// hands every signal on to the downstream observer and hides the upstream behind itself. No user shows a
// different job for mode 1, so both modes forward.
package com.belrorix.camerakit.internal;

public final class TwoModeObserver implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public final int mode;
    public Cancellable3 upstream;

    public TwoModeObserver(StreamObserver downstream, int mode) {
        this.downstream = downstream;
        this.mode = mode;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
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
        this.upstream.cancel();
    }

    @Override
    public final boolean isCancelled() {
        return this.upstream.isCancelled();
    }
}
