package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A subscription that is cancelled once: the first cancel sets disposed and runs onDispose, later
 * calls do nothing.
 */
public abstract class BaseSubscription {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public final void cancel() {
        if (this.disposed.compareAndSet(false, true)) {
            onDispose();
        }
    }

    protected void onDispose() {
    }
}
