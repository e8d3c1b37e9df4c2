// Stands for the SDK's subscription of one observer to a replayed stream: it remembers how far the observer has been replayed to.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class CacheSubscription extends AtomicInteger implements Cancellable3 {
    public final CacheEntry entry;
    public final StreamObserver downstream;
    /** The last buffered node this observer has seen. */
    public Object index;
    public volatile boolean cancelled;

    public CacheSubscription(CacheEntry entry, StreamObserver downstream) {
        this.entry = entry;
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            entry.remove(this);
            index = null;
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
