/*
 * Exposes an Observable3 as a MaybeSource: each subscription wraps the MaybeObserver in a
 * MaybeObserverAdapter and subscribes it to the source. getEm hands out a new
 * ConditionalSubscription over the same source on every call.
 */
package com.belrorix.camerakit.internal;

public final class ObservableAdapter extends MaybeSource implements EmSource {
    public final Observable3 source;

    public ObservableAdapter(Observable3 source) {
        super();
        this.source = source;
    }

    @Override
    public final Observable3 getEm() {
        return new ConditionalSubscription(this.source, null, false);
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        MaybeObserverAdapter observerAdapter = new MaybeObserverAdapter(observer);
        this.source.subscribe(observerAdapter);
    }
}
