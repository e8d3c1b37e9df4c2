// Stands for the camera SDK's auto-release observer over a ListCompositeDisposable: hands each value to its consumer and leaves the container once the stream ends or it is disposed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenersBus extends AtomicReference implements StreamObserver, Cancellable3 {
    /**
     * Holds the parent container until release takes it, so the removal happens at most once.
     */
    public final AtomicReference container;
    public final ValueConsumer onNext;

    public ListenersBus(ListCompositeDisposable container, ValueConsumer onNext) {
        this.container = new AtomicReference(container);
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // The object itself holds the upstream handle; setOnce stores it in this AtomicReference.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(Object t) {
        // Values that arrive after dispose are dropped.
        if (get() != DisposableHelper.DISPOSED) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                // A throwing consumer cancels the upstream and is then ended through onError,
                // which reports the error and releases this observer.
                Assertions.throwIfFatal(e);
                ((Cancellable3) get()).cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != DisposableHelper.DISPOSED) {
            // The stream has already ended, so the reference is only marked DISPOSED and the
            // upstream is not cancelled.
            lazySet(DisposableHelper.DISPOSED);
        }
        // There is no downstream observer, so every error goes to Plugins.onError.
        Plugins.onError(t);
        release();
    }

    @Override
    public void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
        }
        release();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        release();
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return isDisposed();
    }

    private void release() {
        // getAndSet(null) lets only the first of completion, error or dispose remove this observer
        // from the container. accepts removes it without cancelling, since it is already disposed.
        ListCompositeDisposable parent = (ListCompositeDisposable) container.getAndSet(null);
        if (parent != null) {
            parent.accepts(this);
        }
    }
}
