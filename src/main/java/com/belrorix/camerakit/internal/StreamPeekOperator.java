// The stream form of the SDK's merged map operator as LensActivationFunction uses it (kind 2 on a stream with a
// consumer; behaviour read from the call shape): each item is handed to the consumer, then passed on unchanged.
package com.belrorix.camerakit.internal;

public final class StreamPeekOperator extends Observable3 {
    public final Observable3 source;
    public final ValueConsumer consumer;
    public final int kind;

    public StreamPeekOperator(Observable3 source, ValueConsumer consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        source.subscribe(new StreamObserver() {
            private Cancellable3 upstream;
            private boolean done;

            @Override
            public void onSubscribe(Cancellable3 disposable) {
                upstream = disposable;
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object item) {
                if (done) {
                    return;
                }
                try {
                    consumer.accept(item);
                } catch (Throwable error) {
                    Assertions.throwIfFatal(error);
                    upstream.dispose();
                    onError(error);
                    return;
                }
                observer.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                if (done) {
                    return;
                }
                done = true;
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                observer.onComplete();
            }
        });
    }
}
