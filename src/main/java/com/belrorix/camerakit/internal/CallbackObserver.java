package com.belrorix.camerakit.internal;

public final class CallbackObserver extends CallbackDisposable
        implements SingleObserver, MaybeObserver, CompletionObserver, Subscriber {
    public final ValueConsumer consumer;

    public CallbackObserver(
            CompositeDisposable observer,
            ValueConsumer onSuccess,
            Consumers onError, IoRunnable onComplete) {
        super(observer, onError, onComplete);
        this.consumer = onSuccess;
    }

    /**
     * The observer that a one-value source's caller subscribes with no parent container and no completion
     * action: the value goes to onSuccess, an error to onError (kind 5, as DispatchingConsumer2 builds it).
     */
    public CallbackObserver(int kind, ValueConsumer onSuccess, Consumers onError) {
        this(null, onSuccess, onError, null);
    }

    /**
     * The observer of a one-value source whose caller keeps it in the given link handle (as SwitchingSupplier's
     * requestUpdate kind does, read from the call shape): the value goes to onSuccess; an error is reported globally.
     */
    public CallbackObserver(int kind, CompletionLatch handle, ValueConsumer onSuccess) {
        this(null, onSuccess, null, null);
    }

    /**
     * The subscriber of a backpressured stream (as LensApiClient subscribes its result cache): every item goes to
     * onNext, an error to onError; it asks for all items and has no parent container or completion action.
     */
    public CallbackObserver(ValueConsumer onNext, Consumers onError) {
        this(null, onNext, onError, SharedUtils.noOpInstance);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (DisposableHelper.setOnce(this, new Cancellable3() {
            @Override
            public void cancel() {
                subscription.cancel();
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        })) {
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (isCancelled()) {
            return;
        }
        try {
            consumer.accept(item);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            ((Cancellable3) get()).cancel();
            onError(th);
        }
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
