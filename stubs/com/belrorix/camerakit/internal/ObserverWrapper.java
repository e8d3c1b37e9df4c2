// Stands for the SDK's disposable observer wrapper: holds the upstream subscription once and passes every signal on to the wrapped observer.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper extends AtomicReference implements StreamObserver, Cancellable3 {
    public final StreamObserver downstream;

    public ObserverWrapper(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        cancel();
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        cancel();
        downstream.onComplete();
    }

    @Override
    public void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }
}
