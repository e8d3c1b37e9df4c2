// Stands for the SDK's completable made from an observable source: ignores its items and completes
// (or fails) when the source does.
package com.belrorix.camerakit.internal;

public final class ObservableWrapper extends BaseObservable {
    public final ObservableSource source;

    public ObservableWrapper(ObservableSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(final CompletionObserver observer) {
        this.source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object t) {
            }

            @Override
            public void onError(Throwable t) {
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
