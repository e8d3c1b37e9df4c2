/*
 * Delivers one subscriber's items from an EventDispatcher, turning each into an onNext, onComplete
 * or onError call through test. Until its first direct delivery, emitValue works under the lock:
 * it drops an item whose key equals lastValueKey, and while queued is set it hands the item to
 * pendingQueue instead. After that delivery, fastPath skips the lock. drainQueue takes and clears
 * the pending queue under the lock until none is left, then clears queued.
 */
package com.belrorix.camerakit.internal;

public final class StateSubjectSubscription implements Cancellable3, Predicate {

    public boolean fastPath;
    public final StreamObserver downstream;
    public boolean emitting;
    public com.google.android.gms.common.api.internal.d0_2 pendingQueue;
    public boolean queued;
    public long lastValueKey;
    public volatile boolean cancelled;
    public final EventDispatcher upstream;

    public StateSubjectSubscription(StreamObserver observer, EventDispatcher eventDispatcher) {
        this.downstream = observer;
        this.upstream = eventDispatcher;
    }

    public final void emitValue(Object obj, long key) {
        if (!this.cancelled) {
            if (!this.fastPath) {
                synchronized (this) {
                    if (!this.cancelled) {
                        if (this.lastValueKey != key) {
                            if (this.queued) {
                                com.google.android.gms.common.api.internal.d0_2 pendingQueue = this.pendingQueue;
                                if (pendingQueue == null) {
                                    pendingQueue = new com.google.android.gms.common.api.internal.d0_2(3, (byte) 0);
                                    this.pendingQueue = pendingQueue;
                                }
                                pendingQueue.e(obj);
                                return;
                            }
                            this.emitting = true;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Set only after an item passes the guarded checks; later calls skip the lock and
                // the key check entirely.
                this.fastPath = true;
            }
            test(obj);
        }
    }

    public final void drainQueue() {
        while (!this.cancelled) {
            com.google.android.gms.common.api.internal.d0_2 pendingQueue;
            synchronized (this) {
                pendingQueue = this.pendingQueue;
                if (pendingQueue == null) {
                    this.queued = false;
                    return;
                }
                // Clearing the field under the lock lets items that arrive meanwhile start a new
                // queue, which the next loop turn picks up.
                this.pendingQueue = null;
            }
            pendingQueue.d(this);
        }
    }

    @Override
    public final boolean test(Object value) {
        // Returns false only after a plain item; it returns true once completion or an error is
        // delivered, or when cancelled.
        if (!this.cancelled) {
            StreamObserver downstream = this.downstream;
            if (value == NotificationComplete.COMPLETE) {
                downstream.onComplete();
            } else if (!(value instanceof ErrorNotification)) {
                downstream.onNext(value);
                return false;
            } else {
                downstream.onError(((ErrorNotification) value).error);
            }
        }
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            // The flag is set before removal, so an emit racing with this call sees it and stops
            // delivering.
            this.cancelled = true;
            this.upstream.removeSubscriber(this);
        }
    }
}
