// The SDK's serialized observer: hands one source's events on to one observer, one call at a time,
// and stops after the first terminal event.
package com.belrorix.camerakit.internal;

public final class ErrorSink implements StreamObserver, CompletionObserver {
    public final StreamObserver downstream;
    public final CompletionObserver completionDownstream;
    private boolean done;

    public ErrorSink(StreamObserver downstream) {
        this.downstream = downstream;
        this.completionDownstream = null;
    }

    public ErrorSink(CompletionObserver downstream) {
        this.downstream = null;
        this.completionDownstream = downstream;
    }

    @Override
    public synchronized void onSubscribe(Cancellable3 disposable) {
        if (downstream != null) {
            downstream.onSubscribe(disposable);
        } else {
            completionDownstream.onSubscribe(disposable);
        }
    }

    @Override
    public synchronized void onNext(Object t) {
        if (done) {
            return;
        }
        // A null value becomes an error here without disposing the upstream, unlike RxJava's
        // SerializedObserver, which disposes its upstream before signalling that error.
        if (t == null) {
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        if (downstream != null) {
            downstream.onNext(t);
        }
    }

    @Override
    public synchronized void onError(Throwable t) {
        if (done) {
            return;
        }
        done = true;
        if (downstream != null) {
            downstream.onError(t);
        } else {
            completionDownstream.onError(t);
        }
    }

    @Override
    public synchronized void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (downstream != null) {
            downstream.onComplete();
        } else {
            completionDownstream.onComplete();
        }
    }
}
