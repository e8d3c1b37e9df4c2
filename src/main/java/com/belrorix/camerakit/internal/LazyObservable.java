// Stands for the camera SDK's bridge from one of its observables to the event-observer form: each subscriber
// subscribes the source and gets its subscription, items, error and completion.
package com.belrorix.camerakit.internal;

public final class LazyObservable extends ViewAttachBase {
    public final Observable3 source;

    public LazyObservable(Observable3 source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        this.source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(new Cancellable() {
                    @Override
                    public void cancel() {
                        disposable.cancel();
                    }

                    @Override
                    public boolean isCancelled() {
                        return disposable.isCancelled();
                    }
                });
            }

            @Override
            public void onNext(Object t) {
                observer.onNext(t);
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
