// Stands for the camera SDK's own reactive library: the observer that hands a stream's signals on to a backpressured subscriber (requests are not limited; cancelling disposes the stream).
package com.belrorix.camerakit.internal;

public final class SubscriberObserver implements StreamObserver, Subscription {
    public final Subscriber downstream;
    public Cancellable3 upstream;

    public SubscriberObserver(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        this.upstream = disposable;
        this.downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }
}
