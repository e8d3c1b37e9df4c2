// Stands for the camera SDK's own reactive library: the inner observer of its debounce-by-selector operator (its first signal lets the held value through, if no newer value came meanwhile).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapInnerObserver extends AtomicReference implements StreamObserver, Cancellable3 {
    public final SwitchMapObserver parent;
    public final long index;
    public final Object value;
    public final AtomicBoolean once = new AtomicBoolean();
    public boolean done;

    public SwitchMapInnerObserver(SwitchMapObserver parent, long index, Object value) {
        this.parent = parent;
        this.index = index;
        this.value = value;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(Object t) {
        if (this.done) {
            return;
        }
        this.done = true;
        cancel();
        emit();
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            Plugins.onError(error);
            return;
        }
        this.done = true;
        this.parent.onError(error);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        emit();
    }

    /** Hands the held value downstream once, and only while it is still the newest one. */
    public void emit() {
        if (this.once.compareAndSet(false, true) && this.index == this.parent.index) {
            this.parent.downstream.onNext(this.value);
        }
    }

    @Override
    public void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }
}
