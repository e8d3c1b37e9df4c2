/*
 * Scheduler wrapper in which a Boolean supplier decides each time whether direct work is really
 * scheduled or simply run on the calling thread.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class GuardedScheduler extends Scheduler {
    public final Scheduler scheduler;
    public final AbstractSupplier supplier;

    public GuardedScheduler(Scheduler scheduler, ValueProvider3 valueProvider3) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.scheduler = scheduler;
        // The provider must also be an AbstractSupplier, or this cast throws ClassCastException.
        this.supplier = (AbstractSupplier) valueProvider3;
    }

    @Override
    public final SchedulerWorker createWorker() {
        SchedulerWorker worker = this.scheduler.createWorker();
        Intrinsics.checkNotNullExpressionValue(worker, "scheduler.createWorker()");
        RxHooks.INSTANCE.getClass();
        // Every worker shares the same supplier, so its decisions follow the same switch as
        // scheduleDirect.
        return new WorkerScheduler((ValueProvider3) this.supplier, worker, new TrampolineScheduler());
    }

    @Override
    public final Cancellable3 scheduleDirect(Runnable runnable) {
        // When the supplier gives true, the task is scheduled with zero delay; otherwise it runs
        // at once on the caller's thread, and an empty disposable is returned because nothing
        // remains to cancel.
        if (((Boolean) ((ValueProvider3) this.supplier).getValue2()).booleanValue()) {
            return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
        }
        RxHooks.INSTANCE.getClass();
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }
}
