// Stands for the SDK's auto-release observer: hands a stream's signals to its consumers and leaves its composite once the stream ends or it is disposed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference this class extends holds the upstream handle, or the DISPOSED marker once
 * the stream has ended or been disposed. The composite sits in its own reference so that leaving
 * it happens apart from that state.
 */
public final class AutoReleaseObserver extends AtomicReference implements StreamObserver, Cancellable3 {
    public final AtomicReference composite;
    public final ValueConsumer onNext;
    public final ValueConsumer onError;
    public final Runnable onComplete;

    public AutoReleaseObserver(CompositeDisposable composite, ValueConsumer onNext) {
        this(composite, onNext, null, null);
    }

    public AutoReleaseObserver(CompositeDisposable composite, ValueConsumer onNext, ValueConsumer onError, Runnable onComplete) {
        // Kept in an AtomicReference so that release() takes it with getAndSet(null). The observer
        // is deleted from the composite at most once, even when both a terminal signal and
        // dispose() call release().
        this.composite = new AtomicReference(composite);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(Object t) {
        // Items that arrive after termination or disposal are dropped.
        if (get() != DisposableHelper.DISPOSED) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Assertions.throwIfFatal(e);
                ((Cancellable3) get()).cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != DisposableHelper.DISPOSED) {
            // The state is marked terminated before the consumer runs, so a signal that re-enters
            // during the callback is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                if (onError != null) {
                    onError.accept(t);
                } else {
                    Plugins.onError(t);
                }
            } catch (Throwable e) {
                Assertions.throwIfFatal(e);
                Plugins.onError(e);
            }
        } else {
            // An error that arrives after termination has no consumer left, so it goes to the
            // global handler instead of being lost.
            Plugins.onError(t);
        }
        // Runs on every path, including a late error, so the composite never keeps a finished
        // observer.
        release();
    }

    @Override
    public void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                if (onComplete != null) {
                    onComplete.run();
                }
            } catch (Throwable e) {
                Assertions.throwIfFatal(e);
                Plugins.onError(e);
            }
        }
        release();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        // Disposal also leaves the composite, just as termination does.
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
        CompositeDisposable parent = (CompositeDisposable) composite.getAndSet(null);
        if (parent != null) {
            parent.delete(this);
        }
    }
}
