/*
 * Cancellation handle that holds an Unsubscriber until cancel() is first called.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Unsubscriber> implements Cancellable {
    public final SingleObserver owner;

    public DisposableReference(SingleObserver singleObserver, Unsubscriber unsubscriber) {
        this.owner = singleObserver;
        lazySet(unsubscriber);
    }

    @Override // com.belrorix.camerakit.internal.Cancellable
    public final void cancel() {
        // getAndSet(null) lets only one of several concurrent cancel() calls see the Unsubscriber,
        // so unsubscribe runs at most once. A handle built with a null Unsubscriber starts out
        // cancelled.
        Unsubscriber unsubscriber = (Unsubscriber) getAndSet(null);
        if (unsubscriber != null) {
            unsubscriber.unsubscribe(this);
        }
    }

    @Override // com.belrorix.camerakit.internal.Cancellable
    public final boolean isCancelled() {
        return get() == null;
    }
}
