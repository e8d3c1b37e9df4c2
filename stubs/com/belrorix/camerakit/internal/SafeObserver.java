// Stands for the SDK's minified reactive "safe observer": wraps an observer so that it gets no events after it ended and so that its own failures end the stream instead of escaping.
package com.belrorix.camerakit.internal;

public final class SafeObserver implements Observer2 {
    public final StreamObserver downstream;
    public Cancellable3 upstream;
    public boolean done;

    public SafeObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (this.upstream != null) {
            // Only one upstream is taken; a second one is cancelled at once.
            disposable.cancel();
            return;
        }
        this.upstream = disposable;
        try {
            this.downstream.onSubscribe(disposable);
        } catch (Throwable error) {
            this.done = true;
            disposable.cancel();
            Plugins.onError(error);
        }
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (value == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null."));
            return;
        }
        try {
            this.downstream.onNext(value);
        } catch (Throwable error) {
            this.upstream.cancel();
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            Plugins.onError(error);
            return;
        }
        this.done = true;
        try {
            this.downstream.onError(error);
        } catch (Throwable inner) {
            Plugins.onError(inner);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        try {
            this.downstream.onComplete();
        } catch (Throwable error) {
            Plugins.onError(error);
        }
    }
}
