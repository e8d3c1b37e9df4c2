// Stands for the SDK's completable-to-observable operator (l70): a stream that emits nothing and completes or
// fails as the completable (sj1) does.
package com.belrorix.camerakit.internal;

public final class l70 extends Observable3 {
    public final sj1 source;

    public l70(sj1 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        // Each subscriber subscribes to the completable anew, and this observer forwards its
        // signals.
        source.subscribe(new CompletionObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                // A Cancellable3 from the source goes downstream as it is.
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Any other disposable is adapted, so that cancel disposes it and isCancelled
                // reports whether it is disposed.
                observer.onSubscribe(disposable instanceof Cancellable3 ? (Cancellable3) disposable : new Cancellable3() {
                    @Override
                    public void cancel() {
                        disposable.dispose();
                    }

                    @Override
                    public boolean isCancelled() {
                        return disposable.isDisposed();
                    }
                });
            }

            @Override
            public void onComplete() {
                // No items are ever emitted; the stream ends with the completable's completion or
                // error.
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
