// Stands for the camera SDK's output subscriber of a publish-selector (SwitchingOperator's default
// mode): hands the selected stream's signals to the downstream subscriber, and when the stream ends
// or the downstream cancels, also cancels the shared processor's upstream (read from the call shape).
package com.belrorix.camerakit.internal;

public final class MulticastOutputSubscriber implements ValueObserver, Subscription {
    public final Subscriber downstream;
    public final MulticastProcessor processor;
    public Subscription upstream;

    public MulticastOutputSubscriber(Subscriber downstream, MulticastProcessor processor) {
        this.downstream = downstream;
        this.processor = processor;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.upstream = subscription;
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object o) {
        downstream.onNext(o);
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
        ObjectHelper.cancel(processor.upstream);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        ObjectHelper.cancel(processor.upstream);
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
        ObjectHelper.cancel(processor.upstream);
    }
}
