/*
 * Subscriber that feeds a bounded replay buffer from one upstream and replays it to a
 * copy-on-write array of ReplaySubscription entries. Each onNext, onComplete or onError appends a
 * node to the buffer and drains every current entry. drain asks upstream for the largest amount
 * any entry has requested, minus what was already asked. cancel and terminal events swap in the
 * TERMINATED array, after which isCancelled is true and removal becomes a no-op.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubscriber extends AtomicReference implements Subscriber, Cancellable3 {
    /**
     * EMPTY and TERMINATED are both zero-length but distinct arrays; only the identity check in
     * isCancelled tells them apart.
     */
    public static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

    /**
     * Set by the first terminal event; later onNext calls are ignored, and a later onError goes to
     * Plugins.onError.
     */
    public boolean done;

    // highest amount already requested from upstream
    public long requested;

    /**
     * Always used as a ReplayBuffer, whose head is the AtomicReference value and whose nodes link
     * forward through get().
     */
    public final ListenerHandle buffer;

    // holder that points to this subscriber while it is the active one
    public final AtomicReference current;

    // serializes concurrent runs of drain()
    public final AtomicInteger drainCount;

    /**
     * Holds an immutable ReplaySubscription array that is replaced whole, never changed in place.
     */
    public final AtomicReference subscribers;

    public final AtomicBoolean cancelled;

    public ReplaySubscriber(ListenerHandle buffer, AtomicReference current) {
        this.buffer = buffer;
        this.current = current;
        this.drainCount = new AtomicInteger();
        this.subscribers = new AtomicReference<>(EMPTY);
        this.cancelled = new AtomicBoolean();
    }

    /**
     * Removes one entry by building a shorter copy and swapping it in with compareAndSet. On an
     * empty or terminated array, or when the entry is absent, it returns unchanged.
     */
    public final void remove(ReplaySubscription rep) {
        for (; ; ) {
            AtomicReference _this = this.subscribers;
            ReplaySubscription[] a = (ReplaySubscription[]) _this.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            // linear search; the array is usually small
            int i = 0;
            for (; ; ) {
                if (i >= n) {
                    // not found
                    i = -1;
                    break;
                }

                if (a[i].equals(rep)) {
                    break;
                }
                i++;
            }

            if (i < 0) {
                return;
            }
            ReplaySubscription[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                // Copies around index i; with n = 3 and i = 1, a[0] goes to b[0] and a[2] to b[1].
                b = new ReplaySubscription[n - 1];
                System.arraycopy(a, 0, b, 0, i);
                System.arraycopy(a, i + 1, b, i, n - i - 1);
            }
            // retry the swap only while the array has not been replaced by someone else
            do {
                if (_this.compareAndSet(a, b)) {
                    return;
                }
            } while (_this.get() == a);
        }
    }

    /**
     * Only the caller that moves drainCount from 0 runs the loop. Calls made meanwhile raise the
     * count, and addAndGet(-i) makes the loop repeat until no calls are left unhandled.
     */
    public final void drain() {
        AtomicInteger _this = this.drainCount;
        if (_this.getAndIncrement() == 0) {
            int i = 1;
            do {
                if (isCancelled()) {
                    return;
                }
                Subscription self = (Subscription) get();
                // Until onSubscribe has set upstream, nothing is requested; onSubscribe calls
                // drain again once it has.
                if (self != null) {
                    long max = this.requested;
                    ReplaySubscription[] a = (ReplaySubscription[]) subscribers.get();
                    int n = a.length;
                    long requested = max;
                    for (int j = 0; j < n; j++) {
                        requested = Math.max(requested, a[j].requested.get());
                    }

                    // request only the difference to what was already requested
                    long r = requested - max;
                    if (r != 0L) {
                        this.requested = requested;
                        self.request(r);
                    }
                }
                i = _this.addAndGet(-i);
            } while (i != 0);
        }
    }

    @Override
    public final void cancel() {
        // TERMINATED is set first, so isCancelled turns true and a drain already running stops
        // before requesting more.
        subscribers.set(TERMINATED);

        AtomicReference ref;
        do {
            // Clears current only if it still points to this subscriber, retrying while a failed
            // swap still sees this.
            ref = current;
        } while (!ref.compareAndSet(this, null) && ref.get() == this);

        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;

            ReplayBuffer rb = (ReplayBuffer) this.buffer;
            // The completion marker takes the next index, after the last value, so replay reaches
            // it last.
            long seq = rb.index += 1L;
            NotificationComplete complete = NotificationComplete.COMPLETE;
            ReplayNode node = new ReplayNode(complete, seq);
            rb.tail.set(node);
            rb.tail = node;
            rb.size++;
            ReplayNode head = (ReplayNode) rb.get();
            // replace the head so it no longer holds a value
            if (head.value != null) {
                // The new empty head links to the same next node, so replay still starts at the
                // first buffered element.
                AtomicReference fresh = new ReplayNode(null, 0L);
                fresh.lazySet(head.get());
                rb.set((ReplayNode) fresh);
            }

            // getAndSet to TERMINATED hands each subscriber one last drain and refuses any added
            // later.
            ReplaySubscription[] subs = (ReplaySubscription[]) this.subscribers.getAndSet(TERMINATED);
            for (ReplaySubscription inner : subs) {
                rb.drain(inner);
            }
        }
    }

    @Override
    public final void onError(Throwable ex) {
        if (!this.done) {
            this.done = true;

            ReplayBuffer rb = (ReplayBuffer) this.buffer;
            ErrorNotification error = new ErrorNotification(ex);
            // Same sequence as onComplete, with the error stored as the final node.
            ReplayNode node = new ReplayNode(error, rb.index += 1L);
            rb.tail.set(node);
            rb.tail = node;
            rb.size++;
            ReplayNode head = (ReplayNode) rb.get();
            // replace the head so it no longer holds a value
            if (head.value != null) {
                AtomicReference fresh = new ReplayNode(null, 0L);
                fresh.lazySet(head.get());
                rb.set((ReplayNode) fresh);
            }

            ReplaySubscription[] subs = (ReplaySubscription[]) this.subscribers.getAndSet(TERMINATED);
            for (ReplaySubscription inner : subs) {
                rb.drain(inner);
            }
            return;
        }
        Plugins.onError(ex);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription. drain then issues the pending request, and
        // each entry gets a drain in case values or a terminal were buffered before.
        if (SubscriptionHelper.setOnce(this, s)) {
            drain();

            for (ReplaySubscription inner : (ReplaySubscription[]) subscribers.get()) {
                ((ReplayBuffer) buffer).drain(inner);
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        // Identity check against TERMINATED; an EMPTY array does not count as cancelled.
        return subscribers.get() == TERMINATED;
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done) {
            ReplayBuffer rb = (ReplayBuffer) this.buffer;
            ReplayNode e = new ReplayNode(t, rb.index += 1L);
            rb.tail.set(e);
            rb.tail = e;

            // drop the oldest element once the size limit is exceeded
            if (++rb.size > rb.limit) {
                // Once the size limit is exceeded, the head moves to its next node. With a limit
                // of 2, a third value raises size to 3, drops the oldest and brings size back to
                // 2.
                ReplayNode next = (ReplayNode) ((ReplayNode) rb.get()).get();
                if (next == null) {
                    // Reached only if the head has no next node while size is over the limit.
                    throw new IllegalStateException("Empty list!");
                }
                rb.size--;
                rb.set(next);
            }

            ReplaySubscription[] subs = (ReplaySubscription[]) this.subscribers.get();
            for (ReplaySubscription inner : subs) {
                rb.drain(inner);
            }
        }
    }
}
