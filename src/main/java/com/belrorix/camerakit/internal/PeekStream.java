// Stands for the camera SDK's reactive doOnNext operator: each item goes to the consumer first, then on; a throwing consumer ends the stream with its error.
package com.belrorix.camerakit.internal;

public final class PeekStream extends WrappedSource {
    public final ValueConsumer onNext;

    public PeekStream(EventCallback source, ValueConsumer onNext) {
        super(source);
        this.onNext = onNext;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // The wrapper observer keeps its own done flag, so each subscription gets its own flag.
        this.source.onEvent(new StreamObserver() {
            Cancellable3 upstream;
            boolean done;

            @Override
            public void onSubscribe(Cancellable3 disposable) {
                this.upstream = disposable;
                // The downstream gets the upstream disposable directly, so its cancellations go
                // straight to the source and not through this wrapper.
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object t) {
                // Once an error or completion has been passed on, later items are dropped.
                if (this.done) {
                    return;
                }
                try {
                    PeekStream.this.onNext.accept(t);
                } catch (Throwable error) {
                    Checks.throwIfFatal(error);
                    // The upstream is cancelled first so it sends no more items, then onError sets
                    // done and reports the consumer's error; the item that failed is never passed
                    // downstream.
                    this.upstream.cancel();
                    onError(error);
                    return;
                }
                // The item goes downstream only after the consumer has returned normally.
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                if (this.done) {
                    return;
                }
                this.done = true;
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                if (this.done) {
                    return;
                }
                this.done = true;
                observer.onComplete();
            }
        });
    }
}
