/*
 * Cancellation handle that removes itself from a PublishSubject2's subscribers at most once.
 * Compare-and-set on the inherited boolean lets only the first of several concurrent cancel calls
 * do the removal, and the same flag answers isCancelled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceDisposable extends AtomicBoolean implements Cancellable3 {
    public final SingleObserver parent;
    public final PublishSubject2 registry;

    public OnceDisposable(SingleObserver singleObserver, PublishSubject2 publishSubject2) {
        this.parent = singleObserver;
        this.registry = publishSubject2;
    }

    @Override
    public final void cancel() {
        if (compareAndSet(false, true)) {
            this.registry.removeSubscriber(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return get();
    }
}
