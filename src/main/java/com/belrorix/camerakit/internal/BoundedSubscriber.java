// Stands for the camera SDK's bounded-concurrency subscriber of a scheduler's merged worker stream: takes at
// most maxConcurrency items in flight, runs each task it is handed, and asks for the next one after it.
package com.belrorix.camerakit.internal;

public final class BoundedSubscriber implements Subscriber, Cancellable3 {
    public final SequentialDisposable slot;
    public final int maxConcurrency;
    public Subscription upstream;

    public BoundedSubscriber(SequentialDisposable slot, int maxConcurrency) {
        this.slot = slot;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        this.upstream = subscription;
        if (DisposableHelper.setOnce(this.slot, this)) {
            subscription.request(this.maxConcurrency);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (item instanceof Runnable) {
            ((Runnable) item).run();
        }
        this.upstream.request(1L);
    }

    @Override
    public final void onError(Throwable error) {
        Plugins.onError(error);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void cancel() {
        Subscription subscription = this.upstream;
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed(this.slot.get());
    }
}
