/*
 * Adapts a wrapped Observer into a MaybeSource, subscribing each downstream observer to it through
 * a CountingSubscriber.
 */
package com.belrorix.camerakit.internal;

public final class StreamAdapter extends MaybeSource implements LensAssetsSource {

    public final Observer delegate;

    public StreamAdapter(Observer observer) {
        this.delegate = observer;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        CountingSubscriber countingSubscriber = new CountingSubscriber(observer);
        delegate.subscribe(countingSubscriber);
    }

    @Override
    public final Observer getAssetsRepository() {
        // Each call builds a fresh ObserverDecorator over the same delegate.
        return new ObserverDecorator(delegate, null, false, 0);
    }
}
