/*
 * Multicasts one upstream to any number of Subscribers with backpressure. Items wait in a queue,
 * either the upstream's own when it fuses or a private bounded or unbounded one. drain hands each
 * item to every live subscriber only while all of them still have demand, so the slowest one sets
 * the pace. Subscribers live in a copy-on-write array swapped by compareAndSet, and a terminal
 * signal replaces that array with TERMINATED. The wip counter keeps drain to one thread at a time,
 * and upstream is asked for limit more items each time limit items have been taken.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CardActionListener extends AbstractProcessor implements Subscriber {

    /**
     * Two distinct zero-length arrays compared by identity: EMPTY means no subscribers, and
     * TERMINATED means a terminal signal was sent. Keeping them separate stops an idle processor
     * from looking finished.
     */
    public static final CountingSubscription[] EMPTY = new CountingSubscription[0];
    public static final CountingSubscription[] TERMINATED = new CountingSubscription[0];
    /**
     * Set in onSubscribe to a bounded SpscQueue, an UnboundedQueue, or the upstream itself when it
     * fuses; drain checks it for null before use.
     */
    public volatile SimpleQueue queue;
    /**
     * 0 when items arrive through onNext, otherwise the fusion mode the upstream accepted, 1 or 2;
     * mode 1 turns off request replenishing in drain.
     */
    public int sourceMode;
    /**
     * done is written after error, so a thread that reads done as true also sees the error.
     */
    public volatile boolean done;
    public Throwable error;
    /**
     * Items taken since the last upstream request; drain works on a local copy and writes it back
     * at the end of each pass.
     */
    public int consumedCount;
    public final int bufferSize;
    /**
     * Three quarters of bufferSize, rounded up for positive sizes: 128 gives 128 - 32 = 96, and 10
     * gives 10 - 2 = 8.
     */
    public final int limit;
    /**
     * Work-in-progress counter, nonzero while a thread is inside drain's loop.
     */
    public final AtomicInteger wip;
    public final AtomicReference upstream;
    public final AtomicReference subscribers;

    public CardActionListener(int bufferSize) {
        this.bufferSize = bufferSize;
        this.limit = bufferSize - (bufferSize >> 2);
        this.wip = new AtomicInteger();
        this.upstream = new AtomicReference();
        this.subscribers = new AtomicReference(EMPTY);
    }

    @Override
    public final void onNext(Object obj) {
        // Items that arrive after a terminal signal are ignored.
        if (!this.done) {
            // In sourceMode 0 the item goes into the queue, and a full bounded queue means
            // upstream sent more than was requested, so upstream is cancelled and the processor
            // fails with MissingBackpressureException. In fused modes the argument is not queued;
            // the call only prompts drain to poll the fused queue.
            if (this.sourceMode == 0 && !this.queue.offer(obj)) {
                ((Subscription) this.upstream.get()).cancel();
                onError(new MissingBackpressureException());
                return;
            }
            drain();
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            drain();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A second terminal error is not delivered again but is passed to Plugins.onError.
        if (this.done) {
            Plugins.onError(th);
            return;
        }
        this.error = th;
        this.done = true;
        drain();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first subscription is taken.
        if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
            boolean isFuseable = subscription instanceof FusedQueueSubscription;
            long requestCount = Long.MAX_VALUE;
            if (isFuseable) {
                FusedQueueSubscription fusedQueueSubscription = (FusedQueueSubscription) subscription;
                // Asks for either fusion mode; a plain subscription, or a refusal, falls through
                // to a private queue below.
                int mode = fusedQueueSubscription.requestFusion(3);
                // Mode 1: the fused queue already holds every item, so the stream counts as done
                // at once and nothing is requested.
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = fusedQueueSubscription;
                    this.done = true;
                    drain();
                    return;
                } else if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = fusedQueueSubscription;
                    int size = this.bufferSize;
                    if (size >= 0) {
                        requestCount = (long) size;
                    }
                    subscription.request(requestCount);
                    return;
                }
            }
            int size = this.bufferSize;
            // A negative bufferSize selects an unbounded queue sized by its magnitude and requests
            // Long.MAX_VALUE; -16 gives UnboundedQueue(16).
            this.queue = size < 0 ? new UnboundedQueue(-size) : new SpscQueue(size);
            int prefetch = this.bufferSize;
            if (prefetch >= 0) {
                requestCount = (long) prefetch;
            }
            subscription.request(requestCount);
        }
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
        // The subscriber gets its subscription before it is added, so it may request or cancel
        // before any item flows.
        CountingSubscription countingSubscription = new CountingSubscription(subscriber, this);
        subscriber.onSubscribe(countingSubscription);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            CountingSubscription[] countingSubscriptionArr = (CountingSubscription[]) atomicReference.get();
            // A subscriber that arrives after termination at once receives the stored error, or
            // completion if none was stored.
            if (countingSubscriptionArr == TERMINATED) {
                Throwable th = this.error;
                if (th != null) {
                    subscriber.onError(th);
                    return;
                }
                subscriber.onComplete();
                return;
            }
            // The new array is one longer, with the subscriber at the end; the old array is never
            // changed in place, so drain can walk its snapshot without locking.
            int length = countingSubscriptionArr.length;
            CountingSubscription[] countingSubscriptionArr2 = new CountingSubscription[(length + 1)];
            System.arraycopy(countingSubscriptionArr, 0, countingSubscriptionArr2, 0, length);
            countingSubscriptionArr2[length] = countingSubscription;
            // A failed swap means another thread replaced the array; the outer loop then rereads
            // it and builds a fresh copy.
            do {
                if (atomicReference.compareAndSet(countingSubscriptionArr, countingSubscriptionArr2)) {
                    // Long.MIN_VALUE marks a cancelled subscription, and one cancelled during the
                    // add is taken out again; otherwise drain runs so it can get queued items.
                    if (countingSubscription.get() == Long.MIN_VALUE) {
                        remove(countingSubscription);
                        return;
                    }
                    drain();
                    return;
                }
            } while (atomicReference.get() == countingSubscriptionArr);
        }
    }

    public final void remove(CountingSubscription countingSubscription) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            CountingSubscription[] countingSubscriptionArr = (CountingSubscription[]) atomicReference.get();
            int length = countingSubscriptionArr.length;
            // An empty array, EMPTY or TERMINATED, has nothing to remove, so TERMINATED is never
            // replaced here.
            if (length != 0) {
                int index = -1;
                int position = 0;
                while (true) {
                    // Linear search by identity; a subscription that is not found leaves the array
                    // as it is.
                    if (position >= length) {
                        break;
                    } else if (countingSubscriptionArr[position] == countingSubscription) {
                        index = position;
                        break;
                    } else {
                        position++;
                    }
                }
                if (index >= 0) {
                    CountingSubscription[] countingSubscriptionArr2 = EMPTY;
                    // Removing the only entry reuses EMPTY. Otherwise the entries around index are
                    // copied: for length 3 and index 1, element 0 is copied, then element 2 into
                    // slot 1.
                    if (length != 1) {
                        countingSubscriptionArr2 = new CountingSubscription[(length - 1)];
                        System.arraycopy(countingSubscriptionArr, 0, countingSubscriptionArr2, 0, index);
                        System.arraycopy(countingSubscriptionArr, index + 1, countingSubscriptionArr2, index, (length - index) - 1);
                    }
                    do {
                        if (atomicReference.compareAndSet(countingSubscriptionArr, countingSubscriptionArr2)) {
                            return;
                        }
                    } while (atomicReference.get() == countingSubscriptionArr);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public final void drain() {
        CountingSubscription[] terminated = TERMINATED;
        SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
        // Only the caller that moves wip from 0 runs the loop; every other call just adds to wip,
        // and the running thread goes round again for it.
        if (this.wip.getAndIncrement() == 0) {
            SimpleQueue simpleQueue = this.queue;
            int consumed = this.consumedCount;
            int replenishLimit = this.limit;
            // A mode-1 fused queue already holds everything, so no requests are sent upstream.
            boolean replenish = this.sourceMode != 1;
            AtomicReference atomicReference = this.subscribers;
            CountingSubscription[] current = (CountingSubscription[]) atomicReference.get();
            int missed = 1;
            outer:
            while (true) {
                int active = current.length;
                // Nothing is emitted until a queue exists and at least one subscriber is present.
                if (simpleQueue != null && active != 0) {
                    // smallest outstanding demand among the live subscribers
                    long demand = Long.MAX_VALUE;
                    for (CountingSubscription countingSubscription : current) {
                        // get() is the subscriber's total requested and the requested field counts
                        // items already sent to it, so the difference is what it can still take.
                        // For example, 5 requested with 3 sent and 10 requested with 3 sent give a
                        // demand of 2.
                        long requestedTotal = countingSubscription.get();
                        long remaining = requestedTotal - countingSubscription.requested;
                        if (requestedTotal != Long.MIN_VALUE) {
                            if (demand > remaining) {
                                demand = remaining;
                            }
                        } else {
                            active--;
                        }
                    }
                    // If every entry was cancelled, nothing is emitted.
                    if (active == 0) {
                        demand = 0L;
                    }
                    while (demand != 0L) {
                        // Once upstream is cancelled, queued items are dropped and draining stops.
                        if (this.upstream.get() == cancelled) {
                            simpleQueue.clear();
                            return;
                        }
                        boolean isDone = this.done;
                        // A stored error is delivered as soon as done is seen, even while items
                        // are still queued.
                        if (isDone) {
                            Throwable th = this.error;
                            if (th != null) {
                                errorAll(th);
                                return;
                            }
                        }
                        Object obj;
                        try {
                            // A fused queue's poll may throw; upstream is then cancelled and every
                            // subscriber gets the error.
                            obj = simpleQueue.poll();
                        } catch (Throwable th) {
                            Checks.throwIfFatal(th);
                            SubscriptionHelper.cancel(this.upstream);
                            errorAll(th);
                            return;
                        }
                        boolean isEmpty = obj == null;
                        // Normal end: the array is swapped for TERMINATED, so later subscribers
                        // complete at once, and each subscriber not cancelled gets onComplete.
                        if (isDone && isEmpty) {
                            Throwable th = this.error;
                            if (th != null) {
                                errorAll(th);
                                return;
                            }
                            for (CountingSubscription countingSubscription : (CountingSubscription[]) this.subscribers.getAndSet(terminated)) {
                                if (countingSubscription.get() != Long.MIN_VALUE) {
                                    countingSubscription.source.onComplete();
                                }
                            }
                            return;
                        }
                        // The queue is empty but not done, so drain waits for the next onNext or
                        // request to call it again.
                        if (isEmpty) {
                            break;
                        }
                        boolean sawCancelled = false;
                        for (CountingSubscription countingSubscription : current) {
                            long requestedNow = countingSubscription.get();
                            if (requestedNow != Long.MIN_VALUE) {
                                // Subscribers that requested Long.MAX_VALUE are unbounded, so
                                // their sent count is not advanced.
                                if (requestedNow != Long.MAX_VALUE) {
                                    countingSubscription.requested++;
                                }
                                countingSubscription.source.onNext(obj);
                            } else {
                                sawCancelled = true;
                            }
                        }
                        demand--;
                        // Replenishing keeps about bufferSize items outstanding: with 128, 128 are
                        // requested first, and after every 96 consumed another 96 are requested.
                        if (replenish) {
                            consumed++;
                            if (consumed == replenishLimit) {
                                ((Subscription) this.upstream.get()).request((long) replenishLimit);
                                consumed = 0;
                            }
                        }
                        // A cancelled subscriber or a changed array restarts the outer loop with
                        // the latest array, so demand is recomputed for the new set.
                        CountingSubscription[] latest = (CountingSubscription[]) atomicReference.get();
                        if (sawCancelled || latest != current) {
                            current = latest;
                            continue outer;
                        }
                    }
                    // Terminal checks also run at zero demand, so completion or an error reaches
                    // subscribers that requested nothing.
                    if (demand == 0L) {
                        if (this.upstream.get() == cancelled) {
                            simpleQueue.clear();
                            return;
                        }
                        boolean isDone = this.done;
                        if (isDone) {
                            Throwable th = this.error;
                            if (th != null) {
                                errorAll(th);
                                return;
                            }
                        }
                        if (isDone && simpleQueue.isEmpty()) {
                            Throwable th = this.error;
                            if (th != null) {
                                errorAll(th);
                                return;
                            }
                            for (CountingSubscription countingSubscription : (CountingSubscription[]) this.subscribers.getAndSet(terminated)) {
                                if (countingSubscription.get() != Long.MIN_VALUE) {
                                    countingSubscription.source.onComplete();
                                }
                            }
                            return;
                        }
                    }
                }
                this.consumedCount = consumed;
                // Subtracts the work this pass covered; calls that came in meanwhile leave wip
                // above 0, and the loop runs again.
                missed = this.wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                // The queue may have been created by onSubscribe after this drain started.
                if (simpleQueue == null) {
                    simpleQueue = this.queue;
                }
                current = (CountingSubscription[]) atomicReference.get();
            }
        }
    }

    public final void errorAll(Throwable th) {
        // TERMINATED is swapped in first, which stops further emission; only subscribers not
        // cancelled get the error.
        for (CountingSubscription countingSubscription : (CountingSubscription[]) this.subscribers.getAndSet(TERMINATED)) {
            if (countingSubscription.get() != Long.MIN_VALUE) {
                countingSubscription.source.onError(th);
            }
        }
    }
}
