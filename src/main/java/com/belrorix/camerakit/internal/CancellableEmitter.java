/*
 * Cancellation token for an EventObserver held by an EmitterRegistry; the inherited AtomicBoolean
 * value is the cancelled flag, which stays false until cancel runs.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableEmitter extends AtomicBoolean implements Cancellable3, Cancellable {

    public final EventObserver observer;
    public final EmitterRegistry scheduler;

    public CancellableEmitter(EventObserver observer, EmitterRegistry scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first of any racing cancel calls remove this from the
        // registry; later calls do nothing.
        if (compareAndSet(false, true)) {
            this.scheduler.remove(this);
        }
    }

    @Override
    public final boolean isCancelled() {
        return get();
    }
}
