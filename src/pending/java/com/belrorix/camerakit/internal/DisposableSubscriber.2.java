package com.belrorix.camerakit.internal;

public final class DisposableSubscriber extends ScalarSubscription implements SingleObserver {
    public Disposable upstream;

    public DisposableSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void cancel() {
        set(4);
        queuedValue = null;
        this.upstream.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.subscriber.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this.upstream, disposable)) {
            this.upstream = disposable;
            this.subscriber.onSubscribe(this);
        }
    }
}
