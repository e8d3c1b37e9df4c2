// The SDK's stream form of a flat-mapped completable (minified name SourceWrapper; kind 6): maps each item of the source to a completable, emits no items, and completes when the source and every completable have completed.
package com.belrorix.camerakit.internal;

public final class SourceWrapper extends Observable3 {
    public final Observable3 source;
    public final Combiner mapper;
    public final int kind;

    public SourceWrapper(Observable3 source, Combiner mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        this.source.subscribe(new ForwardingObserver(new CompletionObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        }, this.mapper));
    }
}
