package com.belrorix.camerakit.internal;

public final class DisposableSubscriber implements FlowSubscriber, Cancellable3 {
    public FlowSubscription subscription;
    public final TargetObserver actual;

    public DisposableSubscriber(TargetObserver actual) {
        this.actual = actual;
    }

    @Override
    public final void onComplete() {
        this.actual.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.actual.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.actual.onNext(obj);
    }

    @Override
    public final void onSubscribe(FlowSubscription newSubscription) {
        // setOnce rejects a second subscription. Downstream receives this wrapper before unbounded
        // demand, Long.MAX_VALUE, is requested.
        if (ObjectHelper.setOnce(this.subscription, newSubscription)) {
            this.subscription = newSubscription;
            this.actual.onSubscribe(this);
            newSubscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void cancel() {
        this.subscription.cancel();
        this.subscription = ObjectHelper.CANCELLED;
    }

    @Override
    public final boolean isCancelled() {
        return this.subscription == ObjectHelper.CANCELLED;
    }
}
