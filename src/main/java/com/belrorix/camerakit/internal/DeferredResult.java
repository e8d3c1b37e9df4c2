// Stands for the SDK's single-value result of a maybe source: the source's value, or a NoSuchElementException when it ends empty.
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class DeferredResult extends AsyncResult {
    public final MaybeSource source;

    public DeferredResult(MaybeSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(an1 observer) {
        AsyncResult.Handle handle = new AsyncResult.Handle();
        // The observer gets the handle before the source is subscribed, so it can cancel even
        // before the source reports its own disposable.
        observer.g(handle);
        AsyncResult.Forward forward = new AsyncResult.Forward(observer, handle);
        source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                // Cancelling the handle then cancels the source's subscription.
                handle.set(disposable::cancel);
            }

            @Override
            public void onSuccess(Object value) {
                forward.c_3(value);
            }

            @Override
            public void onError(Throwable error) {
                forward.e(error);
            }

            @Override
            public void onComplete() {
                // A source that ends empty has no value to give, so the end becomes a
                // NoSuchElementException, passed on the same way as a source error.
                forward.e(new NoSuchElementException("The source completed without a value"));
            }
        });
    }
}
