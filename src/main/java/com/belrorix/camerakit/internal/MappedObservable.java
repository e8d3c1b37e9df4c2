/*
 * Observable that, on subscription, adapts the downstream observer and subscribes a delegate built
 * from it and this observable to the source, so the delegate can reach the stored mapper and
 * initial value.
 */
package com.belrorix.camerakit.internal;

public final class MappedObservable extends Observable4 {

    public final Observable4 source;
    public final Function3 mapper;
    public final Object initialValue;


    public MappedObservable(final Observable4 source, final Function3 mapper, Object initialValue) {
        this.source = source;
        this.mapper = mapper;
        this.initialValue = initialValue;
    }

    @Override
    public final void subscribeActual(final an1 observer) {
        // Observers that are not already SingleObserver are wrapped in SingleObserverBridge, so
        // the delegate always receives a SingleObserver.
        MultiplexedDelegate mapSingleObserver = new MultiplexedDelegate(27, this, observer instanceof SingleObserver ? observer : new SingleObserverBridge(observer));
        source.subscribe(mapSingleObserver);
    }
}
