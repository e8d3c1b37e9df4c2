package com.belrorix.camerakit.internal;

public final class SingleSupplier {
    public final Owner2 owner;

    public SingleSupplier(Owner2 owner) {
        this.owner = owner;
    }

    /**
     * Each call builds a new Worker on the owner's target scheduler.
     */
    public final Worker createChannel() {
        Owner2 owner = this.owner;
        Scheduler scheduler = owner.target.scheduler;
        LensDispatchFunction call = new LensDispatchFunction(owner, 22);
        return new Worker(0, owner, scheduler, call);
    }
}
