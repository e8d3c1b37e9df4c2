/*
 * Implements a backpressured stream base. subscribe hands a Subscriber to subscribeActual, and
 * onErrorReturn and flatMap each return a new Observer whose subscribeActual subscribes a relaying
 * Subscriber to this source. onErrorReturn counts demand so that its fallback item goes out only
 * once an item has been asked for. flatMap's MergeSubscriber subscribes each mapped source and
 * collects their items in one queue. A single drain loop, guarded by a work-in-progress counter,
 * emits those items as demand allows and ends the stream once the upstream and every inner source
 * have ended.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of items for a Subscriber that asks for them (backpressure). Subclasses deliver in
 * subscribeActual.
 */
public abstract class Observer {

    /** Default prefetch and buffer size of the operators; the rx2.buffer-size property sets it. */
    public static final int DEFAULT_BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    public final void subscribe(Subscriber subscriber) {
        Objects.requireNonNull(subscriber, "s is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            Plugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(Subscriber subscriber);

    /** The given source as a flowable of its items: already one, so it is handed back as it is. */
    public static Observer from(Observer source) {
        Objects.requireNonNull(source, "source is null");
        return source;
    }

    /** Replaces an error with one last item, value, and then completes. */
    public final Observer onErrorReturn(Object value) {
        Observer source = this;
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                source.subscribe(new Subscriber() {
                    // Outstanding downstream demand, counted here so that the fallback item is
                    // sent only once at least one item has been requested.
                    final AtomicLong requested = new AtomicLong();
                    /** 0 running, 1 error waiting for demand, 2 fallback sent or cancelled. */
                    final AtomicInteger state = new AtomicInteger();
                    Subscription upstream;

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        upstream = subscription;
                        subscriber.onSubscribe(new Subscription() {
                            @Override
                            public void request(long n) {
                                if (n > 0) {
                                    while (true) {
                                        long current = requested.get();
                                        // Adding demand saturates: if current + n overflows to a
                                        // negative number, the total is pinned at Long.MAX_VALUE.
                                        // For example, Long.MAX_VALUE - 1 plus 5 gives
                                        // Long.MAX_VALUE.
                                        long next = current + n < 0 ? Long.MAX_VALUE : current + n;
                                        if (requested.compareAndSet(current, next)) {
                                            break;
                                        }
                                    }
                                }
                                // The request is forwarded upstream as is. If an error arrived
                                // earlier while demand was zero (state 1), the new demand lets the
                                // fallback go out now, and the compareAndSet from 1 to 2 sends it
                                // only once.
                                upstream.request(n);
                                if (requested.get() > 0 && state.compareAndSet(1, 2)) {
                                    subscriber.onNext(value);
                                    subscriber.onComplete();
                                }
                            }

                            @Override
                            public void cancel() {
                                state.set(2);
                                upstream.cancel();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object item) {
                        // Each forwarded item uses one unit of demand, except when demand is
                        // unbounded at Long.MAX_VALUE.
                        if (requested.get() != Long.MAX_VALUE) {
                            requested.decrementAndGet();
                        }
                        subscriber.onNext(item);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The error itself never reaches the subscriber. State moves from 0 to 1;
                        // with demand, it moves on to 2 and the fallback and completion go out at
                        // once, and without demand it waits at 1 for request. If cancel has
                        // already set state 2, nothing is sent.
                        if (state.compareAndSet(0, 1) && requested.get() > 0 && state.compareAndSet(1, 2)) {
                            subscriber.onNext(value);
                            subscriber.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        };
    }

    /** Merges the sources that mapper gives for each item (merge, as its callers name flatMap). */
    public final Observer merge(Function3 mapper, int maxConcurrency, int bufferSize) {
        return flatMap(mapper, maxConcurrency, bufferSize);
    }

    /**
     * Maps each item to a source (mapper) and merges the items of those sources, with at most maxConcurrency of
     * them subscribed at once; their items wait until the subscriber asks for them (bufferSize must be positive).
     */
    public final Observer flatMap(Function3 mapper, int maxConcurrency, int bufferSize) {
        Objects.requireNonNull(mapper, "mapper is null");
        if (maxConcurrency <= 0) {
            throw new IllegalArgumentException("maxConcurrency > 0 required but it was " + maxConcurrency);
        }
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        Observer source = this;
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                source.subscribe(new MergeSubscriber(subscriber, mapper, maxConcurrency));
            }
        };
    }

    /** The subscriber of flatMap: subscribes to each mapped source and hands their items on in one queue. */
    static final class MergeSubscriber implements Subscriber, Subscription {
        final Subscriber downstream;
        final Function3 mapper;
        final int maxConcurrency;
        final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        final AtomicLong requested = new AtomicLong();
        /**
         * Work-in-progress counter: only the call that raises it from 0 runs the drain loop, and
         * other callers just bump it so that the running loop goes round again.
         */
        final AtomicInteger wip = new AtomicInteger();
        /** The upstream and the inner sources that have not ended yet. */
        final AtomicInteger active = new AtomicInteger(1);
        /**
         * Subscriptions of the inner sources still running, kept so that cancel can reach them;
         * each inner source removes its own when it ends.
         */
        final Set<Subscription> inners = ConcurrentHashMap.newKeySet();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        volatile Subscription upstream;
        volatile boolean upstreamDone;
        volatile boolean done;
        volatile boolean cancelled;

        MergeSubscriber(Subscriber downstream, Function3 mapper, int maxConcurrency) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            this.upstream = subscription;
            downstream.onSubscribe(this);
            // The upstream is first asked for maxConcurrency items, one per inner source allowed
            // at once, and Integer.MAX_VALUE means unbounded. With 2, for example, two items are
            // requested, and a further one is requested only when an inner source ends.
            subscription.request(maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : maxConcurrency);
        }

        @Override
        public void onNext(Object item) {
            if (upstreamDone || cancelled) {
                return;
            }
            Observer inner;
            try {
                // A mapper that throws or returns null cancels the upstream and ends the stream
                // through onError.
                inner = (Observer) Objects.requireNonNull(mapper.apply(item), "The mapper returned a null Publisher");
            } catch (Throwable th) {
                Assertions.throwIfFatal(th);
                upstream.cancel();
                onError(th);
                return;
            }
            // Counted before subscribing, so the decrement made when this inner source ends always
            // has a matching increment, even if the source ends during subscribe.
            active.incrementAndGet();
            inner.subscribe(new Subscriber() {
                private Subscription self;

                @Override
                public void onSubscribe(Subscription subscription) {
                    self = subscription;
                    inners.add(subscription);
                    // An inner source that subscribes after cancel has already walked inners is
                    // cancelled here instead of being asked for items.
                    if (cancelled) {
                        subscription.cancel();
                    } else {
                        // Inner sources are asked for everything at once, so their items wait in
                        // the queue until the downstream requests them.
                        subscription.request(Long.MAX_VALUE);
                    }
                }

                @Override
                public void onNext(Object value) {
                    queue.offer(value);
                    drain();
                }

                @Override
                public void onError(Throwable error) {
                    inners.remove(self);
                    fail(error);
                }

                @Override
                public void onComplete() {
                    inners.remove(self);
                    ended(true);
                }
            });
        }

        @Override
        public void onError(Throwable error) {
            if (upstreamDone) {
                Plugins.onError(error);
                return;
            }
            upstreamDone = true;
            fail(error);
        }

        @Override
        public void onComplete() {
            if (upstreamDone) {
                return;
            }
            upstreamDone = true;
            ended(false);
        }

        void fail(Throwable th) {
            if (error.compareAndSet(null, th)) {
                drain();
            } else {
                Plugins.onError(th);
            }
        }

        /**
         * When active reaches zero, the upstream and every inner source have ended, so done is
         * set. Otherwise, an inner source that ends under a bounded maxConcurrency while the
         * upstream is open makes room for one more upstream item. With a limit of 2 and two inner
         * sources running, active is 3; one ending brings it to 2 and requests one item.
         */
        void ended(boolean inner) {
            if (active.decrementAndGet() == 0) {
                done = true;
            } else if (inner && maxConcurrency != Integer.MAX_VALUE && !upstreamDone) {
                upstream.request(1L);
            }
            drain();
        }

        @Override
        public void request(long n) {
            if (n <= 0) {
                return;
            }
            while (true) {
                long current = requested.get();
                long next = current + n < 0 ? Long.MAX_VALUE : current + n;
                if (requested.compareAndSet(current, next)) {
                    break;
                }
            }
            drain();
        }

        @Override
        public void cancel() {
            if (cancelled) {
                return;
            }
            cancelled = true;
            Subscription subscription = upstream;
            if (subscription != null) {
                subscription.cancel();
            }
            for (Subscription inner : inners) {
                inner.cancel();
            }
            inners.clear();
            // The queue is cleared here only when no drain is running; a running drain sees
            // cancelled and clears it itself. The increment is never undone, so later drain calls
            // return at their first check.
            if (wip.getAndIncrement() == 0) {
                queue.clear();
            }
        }

        void drain() {
            if (wip.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            while (true) {
                if (cancelled) {
                    queue.clear();
                    return;
                }
                // An error takes priority over queued items: they are dropped, everything is
                // cancelled, and the downstream gets only onError.
                Throwable th = error.get();
                if (th != null) {
                    queue.clear();
                    cancel();
                    downstream.onError(th);
                    return;
                }
                long wanted = requested.get();
                long emitted = 0L;
                while (emitted != wanted) {
                    Object value = queue.poll();
                    if (value == null) {
                        break;
                    }
                    downstream.onNext(value);
                    emitted++;
                }
                // Unbounded demand is not counted down; otherwise the emitted count is subtracted.
                // For example, demand 5 with 3 queued items leaves 2.
                if (emitted != 0L && wanted != Long.MAX_VALUE) {
                    requested.addAndGet(-emitted);
                }
                if (done && queue.isEmpty()) {
                    // Completion waits until done is set and the queue is empty. Setting cancelled
                    // first makes a later cancel do nothing, and returning without lowering wip
                    // makes later drain calls stop at once.
                    cancelled = true;
                    downstream.onComplete();
                    return;
                }
                // Subtracts the passes already handled; a non-zero result means more drain calls
                // came in meanwhile, so the loop runs again.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }
}
