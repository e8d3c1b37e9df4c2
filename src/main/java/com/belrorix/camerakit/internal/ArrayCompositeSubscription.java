// Stands for the camera SDK's Maybe zip coordinator (CompositeSource kind 4): one inner observer a source; when every source has given its value, the observer gets the array of values (the zip holds no zipper); the first error or empty source ends the zip and disposes the rest.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class ArrayCompositeSubscription extends AtomicInteger implements Cancellable3 {
    public final MaybeObserver downstream;
    public final MergeInnerObserver[] subscribers;
    public final Object[] values;

    public ArrayCompositeSubscription(MaybeObserver downstream, int count) {
        super(count);
        this.downstream = downstream;
        this.subscribers = new MergeInnerObserver[count];
        for (int i = 0; i < count; i++) {
            this.subscribers[i] = new MergeInnerObserver(this, i);
        }
        this.values = new Object[count];
    }

    public void innerSuccess(Object value, int index) {
        this.values[index] = value;
        if (decrementAndGet() == 0) {
            this.downstream.onSuccess(this.values);
        }
    }

    public void innerError(Throwable error, int index) {
        if (getAndSet(0) > 0) {
            disposeExcept(index);
            this.downstream.onError(error);
        } else {
            Plugins.reportError(error);
        }
    }

    public void innerComplete(int index) {
        if (getAndSet(0) > 0) {
            disposeExcept(index);
            this.downstream.onComplete();
        }
    }

    private void disposeExcept(int index) {
        for (int i = 0; i < this.subscribers.length; i++) {
            if (i != index) {
                this.subscribers[i].dispose();
            }
        }
    }

    @Override
    public void cancel() {
        if (getAndSet(0) > 0) {
            for (MergeInnerObserver inner : this.subscribers) {
                inner.dispose();
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return get() <= 0;
    }
}
