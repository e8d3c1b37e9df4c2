/*
 * Multicasts one upstream to any number of subscribers in lockstep. Values sit in a queue, either
 * its own or the upstream's when fusion is agreed, and drain hands each value to every subscriber
 * that has not cancelled, only as far as the slowest subscriber's outstanding request allows.
 * Subscribers live in a copy-on-write array held by an AtomicReference. That array is swapped to
 * TERMINATED once the end is delivered, so later subscribers get the terminal event at once. The
 * wip counter serialises drain, so any thread may call it after touching the queue, done or a
 * request. onSubscribe or prepare must run before values arrive, since both set the queue.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastProcessor extends AbstractSubscriberBase {

    /**
     * Both sentinels are empty arrays but distinct instances, and the code compares them by
     * identity: TERMINATED means the stream has ended, EMPTY_SUBSCRIBERS only that nobody is
     * subscribed.
     */
    public static final MulticastSubscription[] EMPTY_SUBSCRIBERS;
    public static final MulticastSubscription[] TERMINATED;

    /**
     * Counts drain calls; only the caller that moves it from 0 runs the loop, the others just
     * leave their count for it.
     */
    public final AtomicInteger wip;
    public final int prefetch;
    public final int limit;
    public final AtomicReference subscribers;
    public volatile boolean done;
    public final AtomicReference upstream;
    public volatile Throwable error;
    public volatile SimpleQueue queue;
    /**
     * 0 when values come through onNext; 1 or 2 once onSubscribe agreed fusion with the upstream's
     * queue.
     */
    public int sourceMode;
    public int produced;

    static {
        EMPTY_SUBSCRIBERS = new MulticastSubscription[0];
        TERMINATED = new MulticastSubscription[0];
    }

    public MulticastProcessor(final int bufferSize) {
        this.prefetch = bufferSize;
        // Asks for more after three quarters of the buffer is used: a buffer of 16 gives 16 - 4 =
        // 12.
        this.limit = bufferSize - (bufferSize >> 2);
        this.wip = new AtomicInteger();
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
        this.upstream = new AtomicReference<>();
    }

    public static MulticastProcessor create() {
        return new MulticastProcessor(Observer.DEFAULT_BUFFER_SIZE);
    }

    /**
     * Rejects null values, otherwise appends the value to the queue.
     *
     * @param value the value
     */
    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        // In fused modes the value is already in the upstream's queue, so only a drain is needed.
        if (this.sourceMode == 0) {
            if (value == null) {
                throw ExceptionHelper.create("onNext called with a null value.");
            }
            // A failed offer means upstream sent more than was requested; the stream is cancelled
            // and ended with an error.
            if (!this.queue.offer(value)) {
                SubscriptionHelper.cancel(this.upstream);
                this.onError(new MissingBackpressureException());
                return;
            }
        }
        this.drain();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.drain();
    }

    /**
     * Stores the error and terminates unless already terminated.
     *
     * @param e the exception
     */
    @Override
    public final void onError(Throwable e) {
        if (e == null) {
            throw ExceptionHelper.create("onError called with a null Throwable.");
        }
        if (!this.done) {
            this.error = e;
            this.done = true;
            this.drain();
            return;
        }
        // Already terminated, so the error is reported as undeliverable.
        Plugins.onError(e);
    }

    @Override
    public final void onSubscribe(Subscription s2) {
        // Only the first subscription is kept, and that includes the EmptySubscription set by
        // prepare.
        if (SubscriptionHelper.setOnce(upstream, s2)) {
            if (s2 instanceof FusedQueueSubscription) {
                Lifecycle3 qs = (FusedQueueSubscription) s2;
                // Asks the upstream for fusion with mode 3 and acts on the mode it grants.
                int requestFusion = qs.requestFusion(3);
                // Mode 1: the upstream queue already holds every value, so the processor is done
                // at once and drain just polls it empty.
                if (requestFusion == 1) {
                    sourceMode = requestFusion;
                    this.queue = qs;
                    done = true;
                    this.drain();
                    return;
                } else if (requestFusion == 2) {
                    sourceMode = requestFusion;
                    this.queue = qs;
                    s2.request(prefetch);
                    return;
                }
            }
            this.queue = new SingleProducerQueue(prefetch);
            s2.request(prefetch);
        }
    }


    /**
     * Subscribes to this processor.
     *
     * @param dc the subscriber
     */
    @Override
    public final void subscribeActual(final Subscriber dc) {
        final MulticastSubscription innerSubscription = new MulticastSubscription(dc, this);
        // onSubscribe runs before the slot is added, so the subscriber may request or cancel at
        // once; such a cancel is dealt with after the add.
        dc.onSubscribe(innerSubscription);
        AtomicReference dls = subscribers;
        while (true) {
            MulticastSubscription[] subs = (MulticastSubscription[]) dls.get();
            // The processor has ended: the newcomer gets the stored error, or onComplete when
            // there is none.
            if (subs == TERMINATED) {
                if (done) {
                    final Throwable ex = error;
                    if (ex != null) {
                        dc.onError(ex);
                        return;
                    }
                }
                dc.onComplete();
                return;
            }
            int count = subs.length;
            MulticastSubscription[] newSubs = new MulticastSubscription[count + 1];
            System.arraycopy(subs, 0, newSubs, 0, count);
            newSubs[count] = innerSubscription;
            do {
                // If compareAndSet fails, the inner loop retries while the array is unchanged;
                // once another thread swaps it, the outer loop rereads it and rebuilds the copy.
                if (dls.compareAndSet(subs, newSubs)) {
                    // Long.MIN_VALUE means it cancelled during onSubscribe, when its slot was not
                    // yet in the array to remove, so it is removed now.
                    if (innerSubscription.get() == Long.MIN_VALUE) {
                        remove(innerSubscription);
                    } else {
                        drain();
                    }
                    return;
                }
            } while (dls.get() == subs);
        }
    }

    /**
     * Removes the given subscriber from the current subscriber array.
     *
     * @param inner the subscriber to remove
     */
    public final void remove(MulticastSubscription inner) {
        while (true) {
            final AtomicReference dls = subscribers;
            MulticastSubscription[] subs = (MulticastSubscription[]) dls.get();

            int count = subs.length;
            // An empty array, TERMINATED included, has nothing to remove and is never replaced.
            if (count == 0) {
                return;
            }

            int index = 0;
            while (true) {
                if (index >= count) {
                    index = -1;
                    break;
                }

                if (subs[index] == inner) {
                    break;
                }

                ++index;
            }

            if (index < 0) {
                return;
            }

            if (count == 1) {
                do {
                    if (dls.compareAndSet(subs, EMPTY_SUBSCRIBERS)) {
                        return;
                    }
                } while (dls.get() == subs);

            } else {
                // Copies around the removed slot: removing b (index 1) from [a, b, c] copies a,
                // then c, giving [a, c].
                MulticastSubscription[] newSubs = new MulticastSubscription[count - 1];
                System.arraycopy(subs, 0, newSubs, 0, index);
                System.arraycopy(subs, index + 1, newSubs, index, count - index - 1);

                do {
                    if (dls.compareAndSet(subs, newSubs)) {
                        return;
                    }
                } while (dls.get() == subs);
            }
        }
    }

    /**
     * Emits queued values to all subscribers as far as their requests allow.
     */
    public final void drain() {
        if (wip.getAndIncrement() == 0) {
            // Number of drain calls this pass accounts for, subtracted from wip at the end.
            int smallestAvailableCredit = 1;

            final AtomicReference dls = subscribers;
            int producedCredits = produced;
            int limit_ = limit;
            int smode = sourceMode;

            outer:
            while (true) {
                SimpleQueue q = queue;
                if (q != null) {
                    MulticastSubscription[] actualSubscribers = (MulticastSubscription[]) dls.get();

                    int subCount = actualSubscribers.length;
                    if (subCount != 0) {
                        MulticastSubscription inner;
                        long ib;
                        // Smallest outstanding request among subscribers that are not cancelled; -1 if none.
                        long req = -1L;

                        for (int i = 0; i < subCount; i += 1) {
                            inner = actualSubscribers[i];

                            ib = inner.get();

                            // Cancelled slots hold Long.MIN_VALUE and are skipped. Example: A
                            // requested 5 and got 2, B requested 10 and got 9, so req = min(3, 1)
                            // = 1 and one value goes out. If every slot is cancelled, req stays -1
                            // and nothing is emitted.
                            if (ib >= 0) {
                                if (req == -1L) {
                                    req = ib - inner.emitted;
                                } else {
                                    long u = ib - inner.emitted;
                                    if (u < req) {
                                        req = u;
                                    }
                                }
                            }
                        }

                        while (req > 0) {
                            // The array is reread before each value, because a subscriber joining
                            // or leaving makes req stale; the outer loop then starts over with the
                            // new set.
                            MulticastSubscription[] freshSubscribers = (MulticastSubscription[]) dls.get();

                            if (freshSubscribers == TERMINATED) {
                                q.clear();
                                return;
                            }

                            if (actualSubscribers != freshSubscribers) {
                                continue outer;
                            }

                            // done is read before polling, so an empty poll after it was set means
                            // no value can still come.
                            boolean done = this.done;

                            Object v;
                            try {
                                v = q.poll();
                            } catch (Throwable ex) {
                                Checks.throwIfFatal(ex);
                                SubscriptionHelper.cancel(upstream);
                                error = ex;
                                this.done = true;
                                done = true;
                                v = null;
                            }

                            int empty = v == null ? 1 : 0;

                            if (done && empty != 0) {
                                Throwable ex = error;
                                if (ex != null) {
                                    // Swapping in TERMINATED first shuts out later subscribers,
                                    // which then get the terminal event in subscribeActual; only
                                    // slots that have not cancelled are told.
                                    MulticastSubscription[] subsRef = (MulticastSubscription[]) dls.getAndSet(TERMINATED);
                                    int termCount = 0;
                                    for (; ; ) {
                                        if (termCount == subsRef.length) {
                                            return;
                                        }
                                        inner = subsRef[termCount];
                                        long freshProduced = inner.get();
                                        if (freshProduced != Long.MIN_VALUE) {
                                            inner.downstream.onError(ex);
                                        }
                                        termCount++;
                                    }
                                } else {
                                    MulticastSubscription[] subsRef = (MulticastSubscription[]) dls.getAndSet(TERMINATED);
                                    int termCount = 0;
                                    for (; ; ) {
                                        if (termCount == subsRef.length) {
                                            break;
                                        }
                                        inner = subsRef[termCount];
                                        long freshProduced = inner.get();
                                        if (freshProduced != Long.MIN_VALUE) {
                                            inner.downstream.onComplete();
                                        }
                                        termCount++;
                                    }
                                }
                                return;
                            }

                            if (empty != 0) {
                                break;
                            }

                            // Propagate message to observers:
                            for (int i = 0; i < subCount; i++) {
                                inner = actualSubscribers[i];
                                if (inner.get() != Long.MIN_VALUE) {
                                    // emitted is counted per slot, so each subscriber's remaining
                                    // credit is its total request minus this.
                                    inner.emitted = inner.emitted + 1L;
                                    inner.downstream.onNext(v);
                                }
                            }

                            --req;

                            // Request more from upstream once limit values have been consumed.
                            if (smode != 1) {
                                // Sync-fused sources (mode 1) need no requests. With prefetch 16
                                // and limit 12, the twelfth item taken triggers request(12) and
                                // the count restarts.
                                producedCredits += 1;
                                if (producedCredits == limit_) {
                                    ((Subscription) upstream.get()).request(limit_);
                                    producedCredits = 0;
                                }
                            }
                        }

                        // With no credit left, completion is still checked, so a finished, empty
                        // stream ends without waiting for new requests; done here is the field.
                        if (req == 0L) {
                            MulticastSubscription[] freshSubscribers = (MulticastSubscription[]) dls.get();

                            if (freshSubscribers == TERMINATED) {
                                q.clear();
                                return;
                            }

                            if (actualSubscribers != freshSubscribers) {
                                continue outer;
                            }

                            if (done && q.isEmpty()) {
                                Throwable ex = error;

                                if (ex != null) {
                                    MulticastSubscription[] subsRef = (MulticastSubscription[]) dls.getAndSet(TERMINATED);

                                    int termCount = 0;
                                    for (; ; ) {
                                        if (termCount == subsRef.length) {
                                            return;
                                        }
                                        inner = subsRef[termCount];

                                        ib = inner.get();
                                        if (ib != Long.MIN_VALUE) {
                                            inner.downstream.onError(ex);
                                        }
                                        termCount++;
                                    }
                                } else {
                                    MulticastSubscription[] subsRef = (MulticastSubscription[]) dls.getAndSet(TERMINATED);

                                    int termCount = 0;
                                    for (; ; ) {
                                        if (termCount == subsRef.length) {
                                            return;
                                        }
                                        inner = subsRef[termCount];

                                        ib = inner.get();
                                        if (ib != Long.MIN_VALUE) {
                                            inner.downstream.onComplete();
                                        }
                                        termCount++;
                                    }
                                }
                            }
                        }
                    }
                }

                // addAndGet subtracts the calls handled; a nonzero result is the number of calls
                // that came meanwhile, so the loop runs again. Example: two calls arrive while
                // draining, so wip is 3; minus 1 leaves 2, the next pass subtracts 2 and returns.
                produced = producedCredits;
                int ib = smallestAvailableCredit;
                ib = -ib;
                int w = wip.addAndGet(ib);
                if (w == 0) {
                    return;
                }
                smallestAvailableCredit = w;
            }
        }
    }

    /**
     * Lets values be pushed through onNext without an upstream: the EmptySubscription takes the
     * once-only slot and the processor's own queue is made. It does nothing if a subscription is
     * already set.
     */
    public final void prepare() {
        if (SubscriptionHelper.setOnce(upstream, EmptySubscription.INSTANCE)) {
            queue = new SingleProducerQueue(prefetch);
        }
    }
}
