/*
 * Inner observer for a parent that tracks one current inner source in innerRef. Each value is
 * stored in a volatile field, and then the parent is asked to drain. On completion or error, it
 * removes itself from innerRef only while it is still the current inner. A stale inner's
 * completion is dropped, and its error goes to Plugins.onError. It extends AtomicReference so the
 * cancel handle from onSubscribe lives in this object.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSubscriber extends AtomicReference implements ValueObserver {

    public final LatestInnerParent parent;
    public volatile Object value;

    public ConsumerSubscriber(LatestInnerParent parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onNext(Object v) {
        // The value is written before drain so the drain pass can read it.
        this.value = v;
        this.parent.drain();
    }

    @Override
    public final void onComplete() {
        LatestInnerParent parent = this.parent;
        AtomicReference state = parent.innerRef;
        do {
            // compareAndSet clears the slot only if it still holds this. A failed attempt is
            // retried while the slot still holds this; if another inner has replaced it, nothing
            // is done.
            if (!state.compareAndSet(this, null)) {
                if (state.get() == this) continue;
                return;
            }
            parent.drain();
            return;
        } while(true);
    }

    @Override
    public final void onError(Throwable throwable) {
        LatestInnerParent parent = this.parent;
        AtomicReference state = parent.innerRef;
        do {
            if (!state.compareAndSet(this, null)) {
                if (state.get() == this) continue;
                Plugins.onError(throwable);
                return;
            }
            // When the error is accepted, upstream is cancelled and the slot is set to the
            // disposed sentinel. Any live inner found there is disposed before the final drain.
            if (parent.errors.tryAddThrowable(throwable)) {
                parent.upstream.cancel();
                AtomicReference state2 = parent.innerRef;
                ConsumerSubscriber sentinel = LatestInnerParent.INNER_DISPOSED;
                ConsumerSubscriber prev = (ConsumerSubscriber) state2.getAndSet(sentinel);
                if (prev != null && prev != sentinel) {
                    DisposableHelper.dispose(prev);
                }
                parent.drain();
            }
            return;
        } while(true);
    }

    @Override
    public final void onSubscribe(CancelHandle d) {
        DisposableHelper.setOnce(this, d);
    }
}
