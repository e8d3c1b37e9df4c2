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

    public ComposedObservable(ViewAttachBase source, ValueConsumer onNext, ValueConsumer onError, IoRunnable subscribeScheduler, IoRunnable observeScheduler) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        // Each subscription builds its own ObserverIndex from this operator and the observer, then
        // subscribes it to source.
        ObserverIndex wrapped = new ObserverIndex(this, observer);
        this.source.subscribe(wrapped);
    }
}
