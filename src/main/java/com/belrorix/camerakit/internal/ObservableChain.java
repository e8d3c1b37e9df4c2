// Stands for the SDK's single-value view of a stream (its first-or-error form): the stream's first item is the value;
// the stream is then disposed. A stream that ends without items gives a NoSuchElementException.
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class ObservableChain extends Observable4 {
    public final Observable3 source;

    public ObservableChain(Observable3 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(an1 observer) {
        AsyncResult.Handle handle = new AsyncResult.Handle();
        observer.g(handle);
        AsyncResult.Forward forward = new AsyncResult.Forward(observer, handle);
        source.subscribe(new StreamObserver() {
            private Cancellable3 upstream;
            private boolean done;

            @Override
            public void onSubscribe(Cancellable3 disposable) {
                upstream = disposable;
            }

            @Override
            public void onNext(Object t) {
                if (done) {
                    return;
                }
                done = true;
                if (upstream != null) {
                    upstream.cancel();
                }
                forward.c_3(t);
            }

            @Override
            public void onError(Throwable t) {
                if (!done) {
                    done = true;
                    forward.e(t);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    forward.e(new NoSuchElementException());
                }
            }
        });
    }
}
