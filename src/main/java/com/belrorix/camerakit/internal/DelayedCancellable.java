// Stands for the SDK's delayed disposal handle; behaviour read from the call shape: cancelling it
// disposes the held subscription after the delay, on the given scheduler.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedCancellable implements Cancellable3 {
    public final Cancellable3 disposable;
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public DelayedCancellable(Cancellable3 disposable, Scheduler scheduler, long delay, TimeUnit unit) {
        this.disposable = disposable;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final void cancel() {
        if (this.cancelled.compareAndSet(false, true)) {
            this.scheduler.scheduleDirect(this.disposable::cancel, this.delay, this.unit);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled.get();
    }
}
