// The channel that SingleSupplier.createChannel hands to a stream's runOn (shape read from its calls, kind 0): a scheduler
// whose work runs on the owner's target scheduler; it keeps the owner's lens bundle and the filter that tells a
// connection error apart.
package com.belrorix.camerakit.internal;

public final class ConnectionRetryChannel extends Scheduler {
    public final int kind;
    public final LensBundle owner;
    public final Scheduler scheduler;
    public final LensDispatchFunction connectionErrorFilter;

    public ConnectionRetryChannel(int kind, LensBundle owner, Scheduler scheduler, LensDispatchFunction connectionErrorFilter) {
        this.kind = kind;
        this.owner = owner;
        this.scheduler = scheduler;
        this.connectionErrorFilter = connectionErrorFilter;
    }

    @Override
    public SchedulerWorker createWorker() {
        return scheduler.createWorker();
    }
}
