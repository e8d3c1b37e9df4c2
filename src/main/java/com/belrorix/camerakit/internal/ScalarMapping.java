// The camera SDK's shortcut for mapping operators over a source that holds one value ready (a Callable source):
// the value is mapped at once and the subscriber goes straight to the mapped source.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ScalarMapping {
    private ScalarMapping() {
    }

    /**
     * Subscribes subscriber to mapper's source for source's one value and answers true when source
     * is a Callable source; answers false (nothing done) for any other source. A null value completes
     * at once; a failing call or mapper signals its error.
     */
    public static boolean tryScalarSubscribe(Observer source, Subscriber subscriber, Combiner mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        Observer mapped;
        try {
            Object value = ((Callable) source).call();
            if (value == null) {
                subscriber.onSubscribe(EmptySubscription.INSTANCE);
                subscriber.onComplete();
                return true;
            }
            mapped = (Observer) mapper.apply(value);
            if (mapped == null) {
                throw new NullPointerException("The mapper returned a null Publisher");
            }
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onError(error);
            return true;
        }
        mapped.subscribe(subscriber);
        return true;
    }
}
