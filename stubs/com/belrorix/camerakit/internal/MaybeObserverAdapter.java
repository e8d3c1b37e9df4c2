// Stands for the camera SDK's observer that turns an observable into a single-element Maybe: at most one value, which it hands on when the source completes.
package com.belrorix.camerakit.internal;

public final class MaybeObserverAdapter implements StreamObserver, Cancellable3 {
    public final MaybeObserver downstream;
    public Cancellable3 upstream;
    public Object value;
    public boolean done;

    public MaybeObserverAdapter(MaybeObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // Only cancels a second upstream; the SDK also reports it as a protocol violation.
        if (this.upstream != null) {
            disposable.cancel();
            return;
        }
        this.upstream = disposable;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object t) {
        if (this.done) {
            return;
        }
        if (this.value != null) {
            this.done = true;
            this.upstream.cancel();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        this.value = t;
    }

    @Override
    public void onError(Throwable t) {
        // Drops a late error; the SDK passes it to its global error handler.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object v = this.value;
        this.value = null;
        if (v == null) {
            this.downstream.onComplete();
        } else {
            this.downstream.onSuccess(v);
        }
    }

    @Override
    public void cancel() {
        if (this.upstream != null) {
            this.upstream.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return this.upstream != null && this.upstream.isCancelled();
    }
}
