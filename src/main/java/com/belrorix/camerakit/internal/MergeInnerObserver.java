// Stands for the camera SDK's Maybe zip inner observer: hands its source's value, error or completion to the zip coordinator under its index.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference value is this observer's own subscription to its source, kept so dispose can
 * reach it.
 */
public final class MergeInnerObserver extends AtomicReference<Cancellable3> implements MaybeObserver {
    public final ArrayCompositeSubscription parent;
    public final int index;
    private volatile boolean disposed;

    public MergeInnerObserver(ArrayCompositeSubscription parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // Only the first subscription is kept. A later one, or one arriving after dispose, is
        // disposed at once.
        if (this.disposed || !compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.parent.innerSuccess(value, this.index);
    }

    @Override
    public void onError(Throwable error) {
        this.parent.innerError(error, this.index);
    }

    @Override
    public void onComplete() {
        this.parent.innerComplete(this.index);
    }

    public void dispose() {
        // disposed is set before the reference is cleared, so a subscription that arrives
        // afterwards is disposed in onSubscribe.
        this.disposed = true;
        Cancellable3 current = getAndSet(null);
        if (current != null) {
            current.dispose();
        }
    }
}
