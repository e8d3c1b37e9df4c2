// Stands for the SDK's reactive observable base whose subscribers are EventObservers: subscribe hands each one to its subclass.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class ViewAttachBase implements CompletionSource {
    public final void subscribe(EventObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Subscribes a completion observer (this completable's observer under its other name): it gets the handle, the end or the error. */
    public final void subscribe(CompletionObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(new EventObserver() {
            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onSubscribe(Cancellable cancellable) {
                observer.onSubscribe(new Cancellable3() {
                    @Override
                    public void cancel() {
                        cancellable.cancel();
                    }

                    @Override
                    public boolean isCancelled() {
                        return cancellable.isCancelled();
                    }
                });
            }
        });
    }

    public abstract void subscribeActual(EventObserver observer);
}
