/*
 * Ties one subscriber to the PublishConnection it joined; the held connection doubles as the live
 * flag, and cancel clears it atomically, so removeInner runs at most once however often cancel is
 * called.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishInnerDisposable extends AtomicReference<PublishConnection> implements Cancellable3 {
    public final StreamObserver parent;

    public PublishInnerDisposable(StreamObserver decoder, PublishConnection downstream) {
        this.parent = decoder;
        lazySet(downstream);
    }

    @Override
    public final void cancel() {
        PublishConnection downstream = getAndSet(null);
        if (downstream != null) {
            downstream.removeInner(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return get() == null;
    }
}
