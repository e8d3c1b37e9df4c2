/*
 * Acts as the inner observer of a single-result switchMap parent. A success is stored in value and
 * the parent drains; an error removes this observer as the parent's active inner, records the
 * error, cancels upstream and marks the parent terminated. Being an AtomicReference, it holds its
 * own Disposable, set once on subscribe.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements SingleObserver {
    public volatile Object value;
    public final SingleSwitchMapObserver parent;

    public ResultObserver(SingleSwitchMapObserver parent) {
        this.parent = parent;
    }

    /** The value, under the name the single sources that subscribe this observer call (onSuccess). */
    public final void onNext(Object value) {
        onSuccess(value);
    }

    @Override
    public final void onSuccess(Object value) {
        // value is written before drain, so the parent reads it when it drains.
        this.value = value;
        parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        SingleSwitchMapObserver parent = this.parent;
        while (true) {
            // Only the current inner observer handles its error; once another has replaced it, the
            // loop exits and the error goes to the global hook.
            if (parent.inner.compareAndSet(this, null)) {
                if (parent.errors.tryAdd(throwable)) {
                    parent.upstream.cancel();
                    SingleSwitchMapObserver parent2 = this.parent;
                    ResultObserver terminated = SingleSwitchMapObserver.TERMINATED;
                    ResultObserver previous = (ResultObserver) parent2.inner.getAndSet(terminated);
                    if (previous != null && previous != terminated) {
                        DisposableHelper.dispose(previous);
                    }
                    parent2.drain();
                }
                return;
            }
            if (parent.inner.get() != this) {
                break;
            }
        }
        Plugins.onError(throwable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
