// Stands for the SDK's reactive library's first-element observer (minified za0): hands on the source's first item and completes,
// cancelling the source; when the source completes with no item it fails with NoSuchElementException if asked to, else
// hands on the default value when there is one, then completes.
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class za0 implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;
    public final Object defaultValue;
    public final boolean errorOnFewer;
    private Cancellable3 upstream;
    private boolean done;

    public za0(StreamObserver downstream, Object defaultValue, boolean errorOnFewer) {
        this.downstream = downstream;
        this.defaultValue = defaultValue;
        this.errorOnFewer = errorOnFewer;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        done = true;
        upstream.cancel();
        downstream.onNext(t);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (defaultValue == null && errorOnFewer) {
            downstream.onError(new NoSuchElementException());
            return;
        }
        if (defaultValue != null) {
            downstream.onNext(defaultValue);
        }
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public boolean isCancelled() {
        return upstream.isCancelled();
    }
}
