package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Timeout task for a ref-counted connection. Kind 0 works on a RefCountObservable and any other kind
 * on a RefCountFlow. The inherited reference holds the current disposable.
 */
public final class ResourceTask extends AtomicReference implements ValueConsumer, Runnable {
    public SequentialDisposable upstream;
    public long count;
    /** The pending disconnect after the last subscriber left, or null. */
    public AtomicDisposable timer;
    public boolean done;
    public boolean connected;
    public final int kind;
    public final Object owner;

    public ResourceTask(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void handleSubscription(Object obj) {
        // The new handle is stored before the owner lock is taken.
        DisposableHelper.replace(this, (Disposable) obj);
        synchronized ((RefCountObservable) this.owner) {
            // The current state is cleared only when this task is connected and that state is
            // already disposed.
            if (this.connected) {
                ForwardingSubscriber2 connection = ((RefCountObservable) this.owner).source;
                ReplaySubscriber state = (ReplaySubscriber) connection.pendingRef.get();
                if (state != null && state.isCancelled()) {
                    AtomicReference atomicReference = connection.pendingRef;
                    // Clears the reference only while it still holds the disposed state.
                    do {
                        if (atomicReference.compareAndSet(state, null)) {
                            break;
                        }
                    } while (atomicReference.get() == state);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                handleSubscription(obj);
                return;
            default:
                DisposableHelper.replace(this, (Disposable) obj);
                synchronized ((RefCountFlow) this.owner) {
                    // The source is reset only while this task is connected, under the owner's
                    // lock.
                    if (this.connected) {
                        ((RefCountFlow) this.owner).source.reset();
                    }
                }
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RefCountObservable) this.owner).clearIfIdle(this);
                return;
            default:
                ((RefCountFlow) this.owner).timeout(this);
                return;
        }
    }
}
