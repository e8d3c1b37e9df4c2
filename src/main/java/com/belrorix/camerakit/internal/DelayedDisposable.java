// Stands for the camera SDK's delayed release of a subscription: disposing it ends the subscription only after the given
// duration has passed on the given scheduler, so the swipe stream's last events still arrive.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedDisposable implements Disposable {
    public final Disposable subscription;
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public DelayedDisposable(Disposable subscription, Scheduler scheduler, long delay, TimeUnit unit) {
        this.subscription = subscription;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            this.scheduler.scheduleDirect(this.subscription::dispose, this.delay, this.unit);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed.get();
    }
}
