// The camera SDK's deferred stream of one task (merged by kind): kind 0 emits the value of a maybe source, kind 2 the result of a callable; each runs when subscribed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class DeferredTask extends Observable3 {
    public final Object source;
    public final int kind;

    public DeferredTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (kind) {
            case 0:
                // A value becomes one item and the end; an empty source just ends.
                ((MaybeSource) source).subscribe(new MaybeObserver() {
                    @Override
                    public void onSubscribe(Cancellable3 disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onNext(value);
                        observer.onComplete();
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
                return;
            default:
                new CallableSingle((Callable) source).subscribe(observer);
        }
    }
}
