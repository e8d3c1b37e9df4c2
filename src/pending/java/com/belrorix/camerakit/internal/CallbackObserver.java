package com.belrorix.camerakit.internal;

public final class CallbackObserver extends CallbackDisposable
        implements SingleObserver, MaybeObserver, CompletionObserver {
    public final ValueConsumer consumer;

    public CallbackObserver(
            CompositeDisposable observer,
            ValueConsumer onSuccess,
            Consumers onError, IoRunnable onComplete) {
        super(observer, onError, onComplete);
        this.consumer = onSuccess;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        onSubscribe((Cancellable3) disposable);
    }

    @Override
    public final void onSuccess(Object t) {
        // Marks itself disposed before calling the consumer, so a value is delivered at most once.
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                consumer.accept(t);
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                // Consumer errors are reported globally and never rethrown.
                Plugins.onError(th);
            }
        }

        // getAndSet(null) ensures removal from the parent composite happens only once.
        CompositeDisposable complete = (CompositeDisposable) parent.getAndSet(null);
        if (complete != null) {
            complete.delete(this);
        }
    }
}
