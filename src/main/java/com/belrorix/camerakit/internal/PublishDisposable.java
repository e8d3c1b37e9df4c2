package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishDisposable extends AtomicReference<PublishSubject3> implements Cancellable3 {
    public final StreamObserver parent;

    public PublishDisposable(StreamObserver decoder, PublishSubject3 downstream) {
        this.parent = decoder;
        lazySet(downstream);
    }

    @Override
    public final void cancel() {
        PublishSubject3 downstream = getAndSet(null);
        if (downstream != null) {
            downstream.removeInner(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return get() == null;
    }
}
