/*
 * Serves two roles chosen by mode. With mode -1 it is one inner source of a MergingSubscriber: it
 * keeps its upstream Subscription as the reference value, tries queue fusion, requests prefetch
 * items and replenishes them in batches. It then either emits straight to the parent's downstream
 * or queues values for the parent's drain loop. With any other mode it observes one inner source
 * for a CompletionObserver (mode 0), a FlatMapObserver (mode 1) or a MaybeFlatMapSubscriber,
 * keeping its upstream Cancellable in the reference. In both roles the owner's atomic counter
 * guards emission: the thread that moves it from 0 to 1 emits, and others queue and increment it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import text.StringConcat;

/**
 * An inner subscriber of a MergingSubscriber (mode -1), or an inner observer that holds its own upstream cancellable as the
 * reference value; then the mode decides how owner is cast and which signals are forwarded.
 */
public final class InnerSubscriber extends AtomicReference implements Subscriber, Cancellable3, Cancellable, EventObserver, MaybeObserver {
    public final long index;
    public final MergingSubscriber parent;
    /**
     * Amount requested from upstream on subscribe, except under synchronous fusion, where nothing
     * is requested.
     */
    public final int prefetch;
    /**
     * Either the fused QueueSubscription or a SingleProducerQueue created on first need with the
     * parent's buffer size.
     */
    public volatile SimpleQueue queue;
    public volatile boolean done;
    /**
     * Items emitted directly since the last replenishing request; it is reset to 0 whenever a
     * request is made.
     */
    public long produced;
    public final int limit;
    /**
     * 0 without fusion, 1 for synchronous and 2 for asynchronous fusion, as set in onSubscribe.
     */
    public int fusionMode;

    public InnerSubscriber(MergingSubscriber parent, int prefetch, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = prefetch;
        // Replenish every quarter of prefetch: prefetch 16 gives limit 4, so every fourth direct
        // emission requests 4 more. A prefetch below 4 gives limit 0 and a request after each
        // item.
        this.limit = prefetch >> 2;
        // Mode -1 selects the merging role in every overridden method; owner isn't used in that
        // role.
        this.mode = -1;
        this.owner = null;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Setup runs only when setOnce accepts this subscription.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                FusedQueue qs = (QueueSubscription) subscription;

                int mode = qs.requestFusion(7);
                // Synchronous fusion: the subscription is itself the complete queue, so done is
                // set at once, the parent drains it, and nothing is requested.
                if (mode == 1) {
                    fusionMode = mode;
                    queue = qs;
                    done = true;
                    this.parent.drain();
                    return;
                }
                // Asynchronous fusion: the subscription is the queue, but items still have to be
                // requested, and onNext then only triggers a drain.
                if (mode == 2) {
                    fusionMode = mode;
                    queue = qs;
                }
            }

            // Reached without fusion or with asynchronous fusion.
            subscription.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {
        // Modes other than -1 are handled by the observer-side code.
        if (this.mode != -1) { observerOnNext(t); return; }
        // Under asynchronous fusion the value argument isn't used; onNext just calls drain, which
        // reads the fused queue.
        if (fusionMode != 2) {
            MergingSubscriber parent = this.parent;
            // Fast path: only one thread can move the parent's counter from 0 to 1, and that
            // thread may emit without other threads interleaving.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                long r = parent.requested.get();

                SimpleQueue queue = this.queue;
                // Emit directly only when there is outstanding demand and nothing queued earlier
                // by this inner, so this inner's values keep their order.
                if (r != 0 && (queue == null || queue.isEmpty())) {
                    parent.downstream.onNext(t);

                    // Long.MAX_VALUE means unbounded demand, which isn't counted down.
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
                    // No demand, or earlier values are waiting: queue this one for the drain loop.
                    if (queue == null) {
                        queue = new SingleProducerQueue(parent.bufferSize);
                        this.queue = queue;
                    }
                    // A full queue is reported to the parent as a MissingBackpressureException,
                    // and processing continues so the counter is still released.
                    if (!queue.offer(t)) {
                        parent.onError(new MissingBackpressureException("Inner queue full?!"));
                    }
                }
                // Release the guard; a non-zero result means other signals arrived meanwhile, and
                // drainLoop must handle them.
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Another thread holds the guard: queue the value and increment the counter so
                // that the holder loops again.
                SimpleQueue queue = this.queue;
                if (queue == null) {
                    queue = new SingleProducerQueue(parent.bufferSize);
                    this.queue = queue;
                }
                if (!queue.offer(t)) {
                    parent.onError(new MissingBackpressureException("Inner queue full?!"));
                    return;
                }
                // Only the thread that found the counter at 0 enters drainLoop.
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
        if (this.mode != -1) { observerOnError(e); return; }
        // Marks this inner's slot as cancelled without cancelling it, since its upstream has
        // already ended with this error.
        lazySet(SubscriptionHelper.CANCELLED);
        MergingSubscriber parent = this.parent;
        // If tryAdd accepts the error, the merge is torn down: this inner is done, the main
        // upstream is cancelled, every inner swapped out of subscribers is cancelled, and drain
        // delivers the error. When tryAdd rejects it, nothing more happens here.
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
        if (this.mode != -1) { observerOnComplete(); return; }
        // Done is set before drain, so the drain sees this inner as finished.
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void cancel() {
        if (this.mode != -1) { observerCancel(); return; }
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isCancelled() {
        if (this.mode != -1) { return observerIsCancelled(); }
        // Cancelled once the reference holds the CANCELLED marker.
        return get() == SubscriptionHelper.CANCELLED;
    }

    // 0: completion callback; 1: inner observer of a FlatMapObserver; otherwise inner observer of a MaybeFlatMapSubscriber
    public final int mode;
    /**
     * Set by each constructor and cast by the observer-side handlers according to mode; null in
     * mode -1.
     */
    public final Object owner;

    /**
     * Mode 0 only forwards completion and errors to a CompletionObserver.
     */
    public InnerSubscriber(CompletionObserver completionObserver) {
        this.mode = 0;
        this.owner = completionObserver;
        // Merge-role fields are zeroed, because only mode -1 reads them.
        this.index = 0L;
        this.parent = null;
        this.prefetch = 0;
        this.limit = 0;
    }

    /**
     * Mode-1 value: the inner leaves the composite, then the value is emitted directly if this
     * thread wins the owner's counter, otherwise queued for drain. In both paths the pending count
     * drops by one.
     */
    private final void emitValue(Object obj) {
        FlatMapObserver flatMapObserver = (FlatMapObserver) this.owner;
        ((CompositeDisposable) flatMapObserver.disposables).remove(this);
        int i = 0;
        if (flatMapObserver.get() == 0 && flatMapObserver.compareAndSet(0, 1)) {
            // No demand is checked before emitting. When pendingCount reaches 0 and nothing is
            // queued, tryTerminateConsumer ends the downstream instead of the guard being
            // released.
            flatMapObserver.downstream.onNext(obj);
            if (flatMapObserver.pendingCount.decrementAndGet() == 0) {
                i = 1;
            }
            UnboundedQueue spscChunkedQueue = (UnboundedQueue) flatMapObserver.queue.get();
            if (i != 0 && (spscChunkedQueue == null || spscChunkedQueue.isEmpty())) {
                flatMapObserver.errors.tryTerminateConsumer(flatMapObserver.downstream);
                return;
            } else if (flatMapObserver.decrementAndGet() == 0) {
                return;
            } else {
                flatMapObserver.drain();
                return;
            }
        }
        UnboundedQueue spscChunkedQueue2 = (UnboundedQueue) flatMapObserver.queue.get();
        if (spscChunkedQueue2 == null) {
            // install a new queue unless another thread already did
            spscChunkedQueue2 = new UnboundedQueue(StreamDefaults.BUFFER_SIZE);
            while (!flatMapObserver.queue.compareAndSet(null, spscChunkedQueue2)) {
                if (flatMapObserver.queue.get() != null) {
                    spscChunkedQueue2 = (UnboundedQueue) flatMapObserver.queue.get();
                    break;
                }
            }
        }
        // Offers are made under the queue's monitor, as several inners may reach this point at
        // once.
        synchronized (spscChunkedQueue2) {
            spscChunkedQueue2.offer(obj);
        }
        flatMapObserver.pendingCount.decrementAndGet();
        // Only the thread that moves the counter from 0 runs drain.
        if (flatMapObserver.getAndIncrement() != 0) {
            return;
        }
        flatMapObserver.drain();
    }

    private void observerCancel() {
        // Every mode disposes the held reference the same way.
        switch (this.mode) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    private boolean observerIsCancelled() {
        // Every mode tests the held reference the same way.
        switch (this.mode) {
            case 0:
                return DisposableHelper.isDisposed((Cancellable) get());
            case 1:
                return DisposableHelper.isDisposed((Cancellable) get());
            default:
                return DisposableHelper.isDisposed((Cancellable) get());
        }
    }

    private void observerOnComplete() {
        switch (this.mode) {
            case 0: {
                // Swapping in DISPOSED lets completion reach the CompletionObserver at most once;
                // a second completion, or one after disposal, does nothing.
                Object obj = get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                if (obj != disposableHelper) {
                    Cancellable cancellable = (Cancellable) getAndSet(disposableHelper);
                    if (cancellable != disposableHelper) {
                        // The held cancellable is cancelled in finally, after onComplete returns
                        // and even if it throws.
                        try {
                            ((CompletionObserver) this.owner).onComplete();
                            return;
                        } finally {
                            if (cancellable != null) {
                                cancellable.cancel();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                // Mode-1 completion without a value: the same bookkeeping as emitValue, minus the
                // emission.
                FlatMapObserver flatMapObserver = (FlatMapObserver) this.owner;
                CompositeDisposable compositeDisposable = (CompositeDisposable) flatMapObserver.disposables;
                AtomicInteger atomicInteger = flatMapObserver.pendingCount;
                compositeDisposable.remove(this);
                int i = 0;
                if (flatMapObserver.get() == 0 && flatMapObserver.compareAndSet(0, 1)) {
                    if (atomicInteger.decrementAndGet() == 0) {
                        i = 1;
                    }
                    UnboundedQueue spscChunkedQueue = (UnboundedQueue) flatMapObserver.queue.get();
                    if (i != 0 && (spscChunkedQueue == null || spscChunkedQueue.isEmpty())) {
                        flatMapObserver.errors.tryTerminateConsumer(flatMapObserver.downstream);
                        return;
                    } else if (flatMapObserver.decrementAndGet() == 0) {
                        return;
                    } else {
                        flatMapObserver.drain();
                        return;
                    }
                }
                atomicInteger.decrementAndGet();
                if (flatMapObserver.getAndIncrement() == 0) {
                    flatMapObserver.drain();
                }
                return;
            }
            default: {
                MaybeFlatMapSubscriber maybeFlatMapSubscriber = (MaybeFlatMapSubscriber) this.owner;
                CompositeDisposable compositeDisposable = maybeFlatMapSubscriber.disposables;
                // The owner's concurrency limit; Integer.MAX_VALUE means unlimited, and then no
                // replacement items are requested.
                int maxConcurrency = maybeFlatMapSubscriber.prefetch;
                AtomicInteger atomicInteger = maybeFlatMapSubscriber.activeCount;
                compositeDisposable.remove(this);
                int i2 = 0;
                if (maybeFlatMapSubscriber.get() == 0 && maybeFlatMapSubscriber.compareAndSet(0, 1)) {
                    if (atomicInteger.decrementAndGet() == 0) {
                        i2 = 1;
                    }
                    UnboundedQueue spscChunkedQueue2 = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                    if (i2 != 0 && (spscChunkedQueue2 == null || spscChunkedQueue2.isEmpty())) {
                        maybeFlatMapSubscriber.errors.tryTerminateConsumer(maybeFlatMapSubscriber.downstream);
                        return;
                    }
                    // With a limit, each finished inner asks upstream for one more item to take
                    // its place; with a limit of 4, for example, every completion requests 1.
                    if (maxConcurrency != Integer.MAX_VALUE) {
                        maybeFlatMapSubscriber.upstream.request(1L);
                    }
                    if (maybeFlatMapSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                    maybeFlatMapSubscriber.drain();
                    return;
                }
                // Slow path: count the inner as finished, request its replacement, and drain only
                // if the counter was 0.
                atomicInteger.decrementAndGet();
                if (maxConcurrency != Integer.MAX_VALUE) {
                    maybeFlatMapSubscriber.upstream.request(1L);
                }
                if (maybeFlatMapSubscriber.getAndIncrement() == 0) {
                    maybeFlatMapSubscriber.drain();
                }
                return;
            }
        }
    }

    private void observerOnError(Throwable th) {
        switch (this.mode) {
            case 0: {
                // As in onComplete, the error reaches the parent at most once; a later one goes to the
                // global handler.
                Cancellable cancellable = (Cancellable) getAndSet(DisposableHelper.DISPOSED);
                if (cancellable != DisposableHelper.DISPOSED) {
                    try {
                        ((CompletionObserver) this.owner).onError(th);
                        return;
                    } finally {
                        if (cancellable != null) {
                            cancellable.cancel();
                        }
                    }
                }
                Plugins.onError(th);
                return;
            }
            case 1: {
                // If addThrowable accepts the error, the upstream is cancelled, all remaining
                // inners are disposed, and drain delivers the error; a rejected error gets no
                // further handling here.
                FlatMapObserver flatMapObserver = (FlatMapObserver) this.owner;
                ((CompositeDisposable) flatMapObserver.disposables).remove(this);
                if (flatMapObserver.errors.addThrowable(th)) {
                    ((Cancellable) flatMapObserver.upstream).cancel();
                    ((CompositeDisposable) flatMapObserver.disposables).dispose();
                    flatMapObserver.pendingCount.decrementAndGet();
                    if (flatMapObserver.getAndIncrement() != 0) {
                        return;
                    }
                    flatMapObserver.drain();
                    return;
                }
                return;
            }
            default: {
                // The same error handling as mode 1, applied to a MaybeFlatMapSubscriber and its
                // activeCount.
                MaybeFlatMapSubscriber maybeFlatMapSubscriber = (MaybeFlatMapSubscriber) this.owner;
                maybeFlatMapSubscriber.disposables.remove(this);
                if (maybeFlatMapSubscriber.errors.addThrowable(th)) {
                    maybeFlatMapSubscriber.upstream.cancel();
                    maybeFlatMapSubscriber.disposables.dispose();
                    maybeFlatMapSubscriber.activeCount.decrementAndGet();
                    if (maybeFlatMapSubscriber.getAndIncrement() != 0) {
                        return;
                    }
                    maybeFlatMapSubscriber.drain();
                    return;
                }
                return;
            }
        }
    }

    private void observerOnNext(Object obj) {
        switch (this.mode) {
            case 1:
                emitValue(obj);
                return;
            default: {
                MaybeFlatMapSubscriber maybeFlatMapSubscriber = (MaybeFlatMapSubscriber) this.owner;
                // The inner is removed from the composite before its value is handled.
                maybeFlatMapSubscriber.disposables.remove(this);
                int i = 0;
                if (maybeFlatMapSubscriber.get() == 0 && maybeFlatMapSubscriber.compareAndSet(0, 1)) {
                    if (maybeFlatMapSubscriber.activeCount.decrementAndGet() == 0) {
                        i = 1;
                    }
                    // requested holds the downstream's outstanding demand. A value is emitted
                    // directly only when demand is non-zero; otherwise it is queued.
                    if (maybeFlatMapSubscriber.requested.get() != 0L) {
                        maybeFlatMapSubscriber.downstream.onNext(obj);
                        UnboundedQueue spscChunkedQueue = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                        // Last active inner with nothing queued: terminate the downstream now.
                        if (i != 0 && (spscChunkedQueue == null || spscChunkedQueue.isEmpty())) {
                            maybeFlatMapSubscriber.errors.tryTerminateConsumer(maybeFlatMapSubscriber.downstream);
                            return;
                        }
                        // Count one unit of demand as used and, with a concurrency limit, request
                        // one upstream item to replace this inner.
                        InternalUtils.produced(maybeFlatMapSubscriber.requested, 1L);
                        if (maybeFlatMapSubscriber.prefetch != Integer.MAX_VALUE) {
                            maybeFlatMapSubscriber.upstream.request(1L);
                        }
                    } else {
                        UnboundedQueue spscChunkedQueue2 = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                        if (spscChunkedQueue2 == null) {
                            // install a new queue unless another thread already did
                            spscChunkedQueue2 = new UnboundedQueue(StreamDefaults.BUFFER_SIZE);
                            while (!maybeFlatMapSubscriber.queue.compareAndSet(null, spscChunkedQueue2)) {
                                if (maybeFlatMapSubscriber.queue.get() != null) {
                                    spscChunkedQueue2 = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                                    break;
                                }
                            }
                        }
                        synchronized (spscChunkedQueue2) {
                            spscChunkedQueue2.offer(obj);
                        }
                    }
                    // Release the guard; drain only if other signals arrived meanwhile.
                    if (maybeFlatMapSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                    maybeFlatMapSubscriber.drain();
                    return;
                }
                // Slow path: another thread holds the guard, so the value is queued, the inner is
                // counted as finished, and only the thread that finds the counter at 0 runs drain.
                UnboundedQueue spscChunkedQueue3 = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                if (spscChunkedQueue3 == null) {
                    // install a new queue unless another thread already did
                    spscChunkedQueue3 = new UnboundedQueue(StreamDefaults.BUFFER_SIZE);
                    while (!maybeFlatMapSubscriber.queue.compareAndSet(null, spscChunkedQueue3)) {
                        if (maybeFlatMapSubscriber.queue.get() != null) {
                            spscChunkedQueue3 = (UnboundedQueue) maybeFlatMapSubscriber.queue.get();
                            break;
                        }
                    }
                }
                synchronized (spscChunkedQueue3) {
                    spscChunkedQueue3.offer(obj);
                }
                maybeFlatMapSubscriber.activeCount.decrementAndGet();
                if (maybeFlatMapSubscriber.getAndIncrement() != 0) {
                    return;
                }
                maybeFlatMapSubscriber.drain();
                return;
            }
        }
    }

    @Override // com.belrorix.camerakit.internal.EventObserver
    public void onSubscribe(Cancellable cancellable) {
        switch (this.mode) {
            case 1:
                DisposableHelper.setOnce(this, cancellable);
                return;
            default:
                DisposableHelper.setOnce(this, cancellable);
                return;
        }
    }

    /** A maybe's value: handled as this inner observer's next value. */
    @Override
    public final void onSuccess(Object value) {
        onNext(value);
    }

    /** A maybe's subscription: kept once, as onSubscribe(Cancellable) keeps it. */
    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public String toString() {
        // Mode 0 wraps AtomicReference's text, the held value, as InnerSubscriber{...}; other
        // modes return that text as is.
        switch (this.mode) {
            case 0:
                return StringConcat.concat(InnerSubscriber.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }

    /**
     * Although typed as AtomicInteger, owner must be a FlatMapObserver for mode 1 and a
     * MaybeFlatMapSubscriber for any other nonzero mode, because the handlers cast it to those
     * types.
     */
    public InnerSubscriber(AtomicInteger atomicInteger, int i) {
        this.mode = i;
        this.owner = atomicInteger;
        this.index = 0L;
        this.parent = null;
        this.prefetch = 0;
        this.limit = 0;
    }
}
