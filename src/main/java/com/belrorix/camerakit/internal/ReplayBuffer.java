/*
 * Replays a singly linked list of ReplayNodes to subscriptions that each keep their own cursor.
 * The AtomicReference value is the head, which the constructor sets to an empty sentinel node.
 * drain walks from a subscription's cursor along the nodes' successors. It delivers values within
 * that subscription's demand and ends on a completion or error marker. It then subtracts what it
 * delivered from the demand. Concurrent drain calls for one subscription are folded into a single
 * loop through its emitting and missed flags.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import text.StringConcat;

/**
 * Buffer of {@link ReplayNode}s that is replayed to {@link ReplaySubscription}s.
 */
public final class ReplayBuffer extends AtomicReference<ReplayNode> implements ListenerHandle {

    /**
     * drain never reads tail, size, index or limit; it walks from the head held by this reference.
     */
    public ReplayNode tail;

    public int size;

    public long index;

    /**
     * Fixed at 1 by the constructor.
     */
    public final int limit;

    public ReplayBuffer() {
        // Sentinel with a null value and index 0 serves as both head and tail. drain reads items
        // from a node's successor, so the first real item is the sentinel's successor.
        tail = new ReplayNode(null, 0L);
        set(tail);
        limit = 1;
    }

    /**
     * Delivers buffered notifications to the subscription as far as its demand allows.
     *
     * @param subscription the subscription to replay to
     */
    public final void drain(ReplaySubscription subscription) {
        // Makes drain non-reentrant per subscription. A second caller only marks missed and
        // leaves, and the running drain loops again, so downstream calls never overlap.
        synchronized (subscription) {
            if (subscription.emitting) {
                subscription.missed = true;
                return;
            }
            subscription.emitting = true;
        }

        while (true) {
            // The subscription's own atomic value is its outstanding demand. Long.MAX_VALUE counts
            // as unbounded and skips the subtraction below.
            long demand = subscription.get();
            boolean unbounded = demand == Long.MAX_VALUE;

            ReplayNode next = subscription.node;
            // A null cursor means this subscription has not started, so it begins at the buffer's
            // head.
            if (next == null) {
                next = (ReplayNode) get();
                subscription.node = next;
                Intrinsics.addCapped(subscription.requested, next.index);
            }

            long delivered = 0L;
            while (demand != 0L) {
                if (subscription.isCancelled()) {
                    subscription.node = null;
                    return;
                }
                // A null successor means the cursor has caught up with the buffer, so the inner
                // loop stops until more nodes are linked.
                final ReplayNode nextNext = (ReplayNode) next.get();
                if (nextNext == null) {
                    break;
                }

                Object o = nextNext.value;
                try {
                    // A terminal marker ends the replay and clears the cursor. Returning without
                    // resetting emitting means later drain calls only set missed.
                    if (o == NotificationComplete.COMPLETE) {
                        subscription.downstream.onComplete();
                        subscription.node = null;
                        return;
                    }
                    if (o instanceof ErrorNotification) {
                        subscription.downstream.onError(((ErrorNotification) o).error);
                        subscription.node = null;
                        return;
                    }

                    subscription.downstream.onNext(o);
                    ++delivered;
                    --demand;
                    next = nextNext;
                } catch (Throwable t) {
                    Assertions.throwIfFatal(t);
                    subscription.node = null;
                    subscription.cancel();
                    if (!(o instanceof ErrorNotification) && o != NotificationComplete.COMPLETE) {
                        subscription.downstream.onError(t);
                    } else {
                        Plugins.onError(t);
                    }
                    return;
                }
            }

            // With demand used up, a cancelled subscription drops its cursor rather than saving
            // it.
            if (demand == 0L && subscription.isCancelled()) {
                subscription.node = null;
                return;
            }

            if (delivered != 0L) {
                // The cursor advances only when something was delivered. For example, with demand
                // 3 and two nodes waiting, two values go out, the cursor moves two nodes, and
                // demand drops from 3 to 1.
                subscription.node = next;
                if (!unbounded) {
                    // Subtract the delivered count from the outstanding demand.
                    long current;
                    long update;
                    do {
                        current = subscription.get();
                        // A counter at Long.MIN_VALUE or Long.MAX_VALUE is never decremented.
                        if (current == Long.MIN_VALUE || current == Long.MAX_VALUE) {
                            break;
                        }
                        update = current - delivered;
                        // A negative result is reported and clamped. For example, current 1 and
                        // delivered 2 give -1, which is reported to Plugins.onError and stored as
                        // 0.
                        if (update < 0L) {
                            Plugins.onError(new IllegalStateException(StringConcat.withPrefix(update, "More produced than requested: ")));
                            update = 0L;
                        }
                    } while (!subscription.compareAndSet(current, update));
                }
            }

            synchronized (subscription) {
                // Leaves only when no drain call was missed. Otherwise it clears the flag and
                // loops to pick up nodes or demand that arrived meanwhile.
                if (!subscription.missed) {
                    subscription.emitting = false;
                    return;
                }
                subscription.missed = false;
            }
        }
    }

    /**
     * A position in a replaying subject's buffer, where a new subscription starts (behaviour read
     * from the call shape: InnerSubscription keeps the subject's head as its cursor; no user reads a
     * member of it).
     */
    public static final class Cursor2 {
    }
}
