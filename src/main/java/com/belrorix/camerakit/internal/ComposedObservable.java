/*
 * Adapts either an observable source or a completion source to one subscribe path. subscribeActual
 * wraps the downstream observer in an ObserverIndex that also receives this instance, and through
 * it the consumers and actions. The constructor used decides which of source and completion is
 * set; the other stays null. A completion source is bridged through an anonymous
 * CompletionObserver, which forwards its signals to the same wrapper.
 */
package com.belrorix.camerakit.internal;

/**
 * Holds a source together with two consumers and two actions (run on completion, and after the end).
 */
public final class ComposedObservable extends ViewAttachBase {
    public final ViewAttachBase source;
    public final ValueConsumer onNext;
    public final ValueConsumer onError;
    public final IoRunnable subscribeScheduler;
    public final IoRunnable observeScheduler;
    /** The completion source, when this wraps one (its items are none): the completable under its other name. */
    public final CompletionSource completion;

    /**
     * Observable form: completion stays null, so subscribeActual subscribes the wrapper straight
     * to source.
     */
    public ComposedObservable(ViewAttachBase source, ValueConsumer onNext, ValueConsumer onError, IoRunnable subscribeScheduler, IoRunnable observeScheduler) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.completion = null;
    }

    /**
     * Completion form: source stays null, so subscribeActual must take the bridging branch.
     */
    public ComposedObservable(CompletionSource completion, ValueConsumer onNext, ValueConsumer onError, IoRunnable subscribeScheduler, IoRunnable observeScheduler) {
        this.source = null;
        this.onNext = onNext;
        this.onError = onError;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.completion = completion;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        ObserverIndex wrapped = new ObserverIndex(this, observer);
        // A null completion means the observable constructor was used, which leaves source
        // non-null.
        if (this.completion == null) {
            this.source.subscribe(wrapped);
            return;
        }
        // A completion source only speaks CompletionObserver, so this adapter turns its three
        // callbacks into calls on the wrapper. There is no item callback, since a completion never
        // emits items.
        this.completion.subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Exposes the Disposable as a Cancellable: cancel() disposes it and isCancelled()
                // reports isDisposed(). Cancelling downstream therefore reaches the completion
                // source.
                wrapped.onSubscribe(new Cancellable() {
                    @Override
                    public void cancel() {
                        disposable.dispose();
                    }

                    @Override
                    public boolean isCancelled() {
                        return disposable.isDisposed();
                    }
                });
            }

            @Override
            public void onComplete() {
                wrapped.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                wrapped.onError(error);
            }
        });
    }
}
