package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements Subscriber, Cancellable3 {
    public final long index;
    public final MergingSubscriber parent;
    public final int prefetch;
    public volatile SimpleQueue queue;
    public volatile boolean done;
    public long produced;
    public final int limit;
    public int fusionMode;

    public InnerSubscriber(MergingSubscriber parent, int prefetch, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = prefetch;
        this.limit = prefetch >> 2;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                FuseableQueue qs = (QueueSubscription) subscription;

                int mode = qs.requestFusion(7);
                if (mode == 1) {
                    fusionMode = mode;
                    queue = qs;
                    done = true;
                    this.parent.drain();
                    return;
                }
                if (mode == 2) {
                    fusionMode = mode;
                    queue = qs;
                }
            }

            subscription.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (fusionMode != 2) {
            MergingSubscriber parent = this.parent;
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                long r = parent.requested.get();

                SimpleQueue queue = this.queue;
                if (r != 0 && (queue == null || queue.isEmpty())) {
                    parent.downstream.onNext(t);

                    if (r != Long.MAX_VALUE) {
                        parent.requested.decrementAndGet();
                    }
                    if (fusionMode != 1) {
                        long p = produced + 1;
                        if (p >= limit) {
                            produced = 0;
                            ((Subscription) get()).request(p);

                        } else {
                            produced = p;
                        }
                    }
                } else {
                    if (queue == null) {
                        queue = new SingleProducerQueue(parent.bufferSize);
                        this.queue = queue;
                    }
                    if (!queue.offer(t)) {
                        parent.onError(new MissingBackpressureException("Inner queue full?!"));
                    }
                }
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue queue = this.queue;
                if (queue == null) {
                    queue = new SingleProducerQueue(parent.bufferSize);
                    this.queue = queue;
                }
                if (!queue.offer(t)) {
                    parent.onError(new MissingBackpressureException("Inner queue full?!"));
                    return;
                }
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
            parent.drainLoop();
        } else {
            this.parent.drain();
        }
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(SubscriptionHelper.CANCELLED);
        MergingSubscriber parent = this.parent;
        if (parent.errors.tryAdd(e)) {
            this.done = true;
            parent.upstream.cancel();
            for (InnerSubscriber inner : (InnerSubscriber[]) parent.subscribers.getAndSet(MergingSubscriber.CANCELLED)) {
                SubscriptionHelper.cancel(inner);
            }
            parent.drain();
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isCancelled() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
