package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer for a single input slot of a {@link ZipCoordinator}.
 *
 * <p>Each value is stored in the coordinator's slot array; once every slot holds a value, a copy
 * of the array is queued and the coordinator drains.
 */
public final class SlotSubscriber extends AtomicReference<Disposable> implements StreamObserver {

    /**
     * Coordinator that aggregates values from all slots.
     */
    public final ZipCoordinator parent;

    /**
     * Index of the slot this subscriber feeds.
     */
    public final int slot;

    public SlotSubscriber(ZipCoordinator parent, int slot) {
        this.parent = parent;
        this.slot = slot;
    }

    @Override
    public final void onNext(Object object) {
        final boolean drain;

        final ZipCoordinator coordinator = parent;
        final int index = slot;
        synchronized (coordinator) {
            Object[] vals = coordinator.values;
            if (vals == null) {
                drain = false;
            } else {
                Object old = vals[index];
                int remaining = coordinator.emitted;
                if (old == null) {
                    remaining++;
                    coordinator.emitted = remaining;
                }
                vals[index] = object;
                if (remaining == vals.length) {
                    coordinator.queue.offer(vals.clone());
                    drain = true;
                } else {
                    drain = false;
                }
            }
        }
        if (drain) {
            parent.drain();
        }
    }

    @Override
    public final void onComplete() {
        final boolean notifyCancellation;

        final ZipCoordinator parent = this.parent;
        final int index = this.slot;
        synchronized (parent) {
            Object[] vals = parent.values;
            if (vals == null) {
                return;
            }
            boolean empty = vals[index] == null;
            if (empty || ++parent.index == vals.length) {
                parent.done = true;
            }
            notifyCancellation = empty;
        }
        if (notifyCancellation) {
            parent.cancelSubscribers();
        }
        parent.drain();
    }

    @Override
    public final void onError(Throwable e) {
        final ZipCoordinator parent = this.parent;
        if (parent.errors.tryAddThrowable(e)) {
            parent.cancelSubscribers();
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

}
