/*
 * Stream operator that forwards the first element it sees, then disposes upstream and completes
 * downstream at once. If upstream completes first, it sends defaultValue when non-null. The done
 * flag keeps downstream to one terminal signal from this class.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class SingleElementObserver implements Observer2, Disposable {
    public final Object defaultValue;
    public final Observer2 downstream;
    public final boolean hasDefault;
    public boolean done;
    public long remaining;
    public Disposable upstream;

    public SingleElementObserver(Observer2 downstream, Object defaultValue, boolean hasDefault) {
        this.downstream = downstream;
        this.defaultValue = defaultValue;
        this.hasDefault = hasDefault;
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        // remaining starts at 0, so the first element takes this branch. The counter only advances
        // when it holds some other value.
        long index = this.remaining;
        if (index == 0) {
            done = true;
            this.upstream.dispose();
            downstream.onNext(t);
            downstream.onComplete();
            return;
        }
        this.remaining = index + 1;
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            Object v = defaultValue;
            // With no element and a null default, hasDefault true signals NoSuchElementException,
            // while false completes empty.
            if (v == null && hasDefault) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (v != null) {
                    downstream.onNext(v);
                }
                downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error that arrives after termination goes to Plugins rather than reaching downstream
        // a second time.
        if (done) {
            Plugins.onError(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }
}
