// Stands for the SDK's backpressured source subscribed on a scheduler: each observer is handed to the source from a task
// on that scheduler, so the source's work runs there.
package com.belrorix.camerakit.internal;

public final class ScheduledPipeline implements MessageCallback {
    public final MessageCallback source;
    public final Scheduler scheduler;

    public ScheduledPipeline(MessageCallback source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void accept(ValueObserver observer) {
        scheduler.scheduleDirect(() -> source.accept(observer));
    }
}
