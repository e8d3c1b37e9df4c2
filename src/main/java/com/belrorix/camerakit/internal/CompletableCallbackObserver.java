// The camera SDK's observer of a completable source that hands its end to two callbacks set after construction:
// completeCallback on completion, errorCallback on an error. It ends once; disposing it disposes the upstream.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableCallbackObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable {
    public IoRunnable completeCallback;
    public ValueConsumer errorCallback;
    private volatile boolean done;

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        try {
            this.completeCallback.run();
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            Plugins.onError(error);
        }
        lazySet(DisposedMarker.INSTANCE);
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            Plugins.onError(error);
            return;
        }
        this.done = true;
        try {
            this.errorCallback.accept(error);
        } catch (Throwable failure) {
            Checks.throwIfFatal(failure);
            Plugins.onError(failure);
        }
        lazySet(DisposedMarker.INSTANCE);
    }

    @Override
    public void dispose() {
        Disposable upstream = getAndSet(DisposedMarker.INSTANCE);
        if (upstream != null && upstream != DisposedMarker.INSTANCE) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposedMarker.INSTANCE;
    }

    /** The value that marks this observer as ended or disposed. */
    private enum DisposedMarker implements Disposable {
        INSTANCE;

        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}
