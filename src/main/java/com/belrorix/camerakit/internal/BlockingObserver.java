package com.belrorix.camerakit.internal;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for the first value of a stream (blockingFirst): keeps the first value, or the error, and
 * disposes the stream once it has one.
 */
public final class BlockingObserver extends CountDownLatch implements StreamObserver {
    public Object value;
    public Throwable error;
    Cancellable3 upstream;
    volatile boolean cancelled;

    public BlockingObserver(int count) {
        super(count);
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.cancel();
        }
    }

    @Override
    public void onNext(Object t) {
        if (this.value == null) {
            this.value = t;
            dispose();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.value == null) {
            this.error = t;
        }
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    public void dispose() {
        this.cancelled = true;
        Cancellable3 current = this.upstream;
        if (current != null) {
            current.cancel();
        }
    }
}
