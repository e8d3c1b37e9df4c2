// The SDK's auto-connect operator (minified name LensObservable): connects its connectable source when the first observer subscribes and hands the connection to the given consumer.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LensObservable extends Observable3 {
    public final Observable3 source;
    public final ValueConsumer connection;
    public final AtomicBoolean connected = new AtomicBoolean();

    public LensObservable(Observable3 source, ValueConsumer connection) {
        this.source = source;
        this.connection = connection;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        source.subscribe(observer);
        if (connected.compareAndSet(false, true)) {
            if (source instanceof ConnectableSource) {
                ((ConnectableSource) source).connectWith(connection);
            } else if (source instanceof ReplayableObservable) {
                ((ReplayableObservable) source).connect();
            }
        }
    }
}
