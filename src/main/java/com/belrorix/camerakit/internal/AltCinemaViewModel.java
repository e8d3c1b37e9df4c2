/*
 * Wraps an Observable3 so that its events reach subscribers through a DispatchingObserver.
 * Subscribing wraps the downstream CompletionObserver in a ForwardingObserver bound to that
 * dispatcher, and getEm builds a new SourceWrapper over the same source and dispatcher pair on
 * each call.
 */
package com.belrorix.camerakit.internal;

public final class AltCinemaViewModel extends BaseObservable implements EmSource {

    public final Observable3 source;
    public final DispatchingObserver scheduler;

    public AltCinemaViewModel(Observable3 observable, DispatchingObserver dispatchingObserver) {
        this.source = observable;
        this.scheduler = dispatchingObserver;
    }

    @Override
    public final Observable3 getEm() {
        DispatchingObserver scheduler = this.scheduler;
        Observable3 source = this.source;
        return new SourceWrapper(source, scheduler, 6);
    }

    @Override
    public final void subscribeActual(CompletionObserver fc) {
        ForwardingObserver observer = new ForwardingObserver(fc, this.scheduler);
        this.source.subscribe(observer);
    }
}
