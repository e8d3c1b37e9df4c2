// Stands for the SDK's reactive Maybe peek operator (kind 0): hands the upstream's value to a consumer before passing it on.
package com.belrorix.camerakit.internal;

public final class CompletionChain extends UpstreamMaybe {
    public final ValueConsumer consumer;
    public final int kind;

    public CompletionChain(MaybeSource source, ValueConsumer consumer, int kind) {
        super(source);
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(final MaybeObserver observer) {
        this.source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                try {
                    consumer.accept(value);
                } catch (Throwable error) {
                    Assertions.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
