// Stands for the SDK's flowable-to-stream operator with a fallback (LensRepository's kind 3; the name is the minified
// one its users give): the flowable's items reach the observer, and an error ends the stream with the value the
// callable gives instead (behaviour read from the call shape: an empty lens map when the repository's stream fails).
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class MovieAlarmParent extends FlowableStream {
    public final Callable fallback;

    public MovieAlarmParent(Observer source, Callable fallback, int kind) {
        super(source, kind);
        this.fallback = fallback;
    }

    /** The flowable's error ends the stream with the fallback's value instead. */
    @Override
    protected final void onSourceError(StreamObserver observer, Throwable error) {
        Object value;
        try {
            value = java.util.Objects.requireNonNull(fallback.call(), "The fallback returned a null value");
        } catch (Throwable failure) {
            Assertions.throwIfFatal(failure);
            observer.onError(failure);
            return;
        }
        observer.onNext(value);
        observer.onComplete();
    }
}
