// Stands for the camera SDK's reactive observe-on observer of a completion: the subscription passes straight on, and completion or error reach the downstream observer on the given scheduler.
package com.belrorix.camerakit.internal;

public final class SchedulerBoundObserver implements CompletionObserver {
    public final CompletionObserver downstream;
    public final Scheduler scheduler;

    public SchedulerBoundObserver(CompletionObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        scheduler.scheduleDirect(downstream::onComplete);
    }

    @Override
    public void onError(Throwable error) {
        scheduler.scheduleDirect(() -> downstream.onError(error));
    }
}
