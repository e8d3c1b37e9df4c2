/*
 * Routes a stream's signals into three callbacks, keeping the upstream handle in the object's own
 * reference slot so cancelling and finishing share one place. onSubscribe has to come first,
 * because a failing onNext callback cancels whatever get() holds. Each terminal signal marks the
 * slot DISPOSED before running its callback, so a second terminal signal finds the observer
 * cancelled. onComplete after that returns quietly, while a late onError goes to Plugins.onError.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that hands each event to its callbacks; the reference holds the upstream handle.
 * Disposing it cancels the upstream, and no callback runs after that.
 */
public final class LambdaObserver extends AtomicReference implements StreamObserver, Cancellable3 {
    public final ValueConsumer onNext;
    public final ValueConsumer onError;
    public final IoRunnable onComplete;

    public LambdaObserver(ValueConsumer onNext, ValueConsumer onError, IoRunnable onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onNext(Object t) {
        if (isCancelled()) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Assertions.throwIfFatal(e);
            ((Cancellable3) get()).cancel();
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (isCancelled()) {
            // An error arriving after disposal or a terminal signal goes to the global hook
            // instead of a callback.
            Plugins.onError(t);
            return;
        }
        // The slot is marked disposed before the callback runs, so a signal during or after the
        // callback finds the observer finished.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(t);
        } catch (Throwable e) {
            Assertions.throwIfFatal(e);
            // When the error callback throws too, both throwables go to the hook together,
            // original first.
            Plugins.onError(new MultipleErrorsException(Arrays.asList(t, e)));
        }
    }

    @Override
    public final void onComplete() {
        if (isCancelled()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            Assertions.throwIfFatal(e);
            // The completion callback cannot be given an error, so its failure goes to the hook.
            Plugins.onError(e);
        }
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }

    public final boolean isDisposed() {
        return isCancelled();
    }
}
