package com.belrorix.camerakit.internal;

public final class SingleSupplier {
    public final LensBundle owner;

    public SingleSupplier(LensBundle owner) {
        this.owner = owner;
    }

    /**
     * Each call builds a new Worker on the owner's target scheduler.
     */
    public final Worker createChannel() {
        LensBundle owner = this.owner;
        Scheduler scheduler = owner.target.scheduler;
        LensDispatchFunction call = new LensDispatchFunction(owner, 22);
        return new Worker(0, owner, scheduler, call);
    }
}
