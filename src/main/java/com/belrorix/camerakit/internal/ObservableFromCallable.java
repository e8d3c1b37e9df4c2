// Stands for the SDK's callable-backed stream: on each subscription it calls its source and emits that one value, then completes.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ObservableFromCallable extends Observable3 {
    public final Callable<?> source;

    public ObservableFromCallable(Callable<?> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        Object value;
        try {
            value = source.call();
        } catch (Throwable t) {
            observer.onSubscribe(DisposableHelper.DISPOSED);
            observer.onError(t);
            return;
        }
        if (value == null) {
            observer.onSubscribe(DisposableHelper.DISPOSED);
            observer.onError(new NullPointerException("The callable returned a null value"));
            return;
        }
        ScalarSubscription parent = new ScalarSubscription(observer, value);
        observer.onSubscribe(parent);
        parent.run();
    }
}
