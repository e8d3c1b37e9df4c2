// Stands for the camera SDK's subscribe-on observer of a completion: the work it observes was subscribed on
// the given scheduler; its subscription, completion and error pass on to the downstream observer.
package com.belrorix.camerakit.internal;

public final class SchedulingSubscriber implements CompletionObserver {
    public final CompletionObserver downstream;
    public final Scheduler scheduler;

    public SchedulingSubscriber(CompletionObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
