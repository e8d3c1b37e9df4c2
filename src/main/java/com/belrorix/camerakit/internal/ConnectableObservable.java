// Stands for the SDK's replaying connectable stream: its connection subscribes once to the source and replays the latest value to every subscriber.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectableObservable extends ReplayableObservable {
    public final CachedSubscriber onSubscribe;
    public final Observable3 source;
    public final AtomicReference current;
    public final SegmentPool bufferFactory;

    public ConnectableObservable(CachedSubscriber onSubscribe, Observable3 source, AtomicReference current, SegmentPool bufferFactory) {
        this.onSubscribe = onSubscribe;
        this.source = source;
        this.current = current;
        this.bufferFactory = bufferFactory;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        onSubscribe.onEvent(observer);
    }

    /** Connects: hands the connection to the given consumer, and subscribes it to the source the first time. */
    @Override
    public void subscribeActual(ValueConsumer connection) {
        CacheEntry entry;
        while (true) {
            entry = (CacheEntry) current.get();
            if (entry == null || entry.isDisposed()) {
                CacheEntry fresh = new CacheEntry(new SubscriptionQueue(), current);
                if (!current.compareAndSet(entry, fresh)) {
                    continue;
                }
                entry = fresh;
            }
            break;
        }
        boolean doConnect = !entry.shouldConnect.get() && entry.shouldConnect.compareAndSet(false, true);
        try {
            connection.accept(entry);
        } catch (Throwable error) {
            if (doConnect) {
                entry.shouldConnect.compareAndSet(true, false);
            }
            Assertions.throwIfFatal(error);
            throw ExceptionHelper.wrapOrThrow(error);
        }
        if (doConnect) {
            source.subscribe(entry);
        }
    }

    /** Drops a connection that has been disposed, so that the next connect starts afresh. */
    @Override
    public void connect() {
        CacheEntry entry = (CacheEntry) current.get();
        if (entry != null && entry.isDisposed()) {
            current.compareAndSet(entry, null);
        }
    }
}
