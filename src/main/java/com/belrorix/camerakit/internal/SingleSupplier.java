package com.belrorix.camerakit.internal;

public final class SingleSupplier {
    public final LensBundle owner;

    public SingleSupplier(LensBundle owner) {
        this.owner = owner;
    }

    /**
     * Each call builds a new channel on the owner's target scheduler.
     */
    public final ConnectionRetryChannel createChannel() {
        LensBundle owner = this.owner;
        Scheduler scheduler = owner.target.scheduler;
        LensDispatchFunction call = new LensDispatchFunction(owner, 22);
        return new ConnectionRetryChannel(0, owner, scheduler, call);
    }

    /** The scheduler a stream is run on: a new channel, as createChannel builds it (the name ResultHolder calls). */
    public final Scheduler getScheduler() {
        return createChannel();
    }
}
