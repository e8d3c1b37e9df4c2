/*
 * Maps each upstream item to a single-value source and relays items from the latest inner
 * subscriber, disposing the previous one whenever a new item arrives. Upstream is requested
 * unbounded, while downstream demand is tracked in requested and honoured in drain. The inner slot
 * holds the current inner subscriber, null once its item is taken, or the CANCELLED sentinel,
 * which blocks further inners. The AtomicInteger value is the drain work counter.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSubscriber extends AtomicInteger implements Subscriber, Subscription {
    public static final ConsumerSubscriber CANCELLED = new ConsumerSubscriber(null);
    public final Subscriber downstream;
    public volatile boolean done;
    public final ErrorAccumulator errors;
    public volatile boolean cancelled;
    public long emitted;
    public final AtomicReference inner;
    public final RetryOnConnectFailure mapper;
    public final AtomicLong requested;
    public Subscription upstream;

    @Override // com.belrorix.camerakit.internal.Subscription
    public final void request(long n) {
        RuntimeChecks.addRequested(this.requested, n);
        drain();
    }

    @Override // com.belrorix.camerakit.internal.Subscription
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        // Swapping in CANCELLED stops onNext from installing new inners, and the previous inner is
        // disposed if it is a real one.
        ConsumerSubscriber current = (ConsumerSubscriber) this.inner.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            DisposeUtils.dispose(current);
        }
        this.errors.tryTerminateAndReport();
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onNext(Object t) {
        ConsumerSubscriber previous;
        ConsumerSubscriber current = (ConsumerSubscriber) this.inner.get();
        if (current != null) {
            DisposeUtils.dispose(current);
        }
        SingleBase source;
        try {
            // A mapper failure cancels upstream, blocks new inners, and is then handled by onError
            // like an upstream error.
            source = (SingleBase) this.mapper.apply(t);
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            this.upstream.cancel();
            this.inner.getAndSet(CANCELLED);
            onError(th);
            return;
        }
        ConsumerSubscriber observer = new ConsumerSubscriber(this);
        while (true) {
            previous = (ConsumerSubscriber) this.inner.get();
            if (previous == CANCELLED) {
                return;
            }
            // The CAS installs the new inner only if the slot is unchanged. A concurrent swap
            // causes a retry, and CANCELLED ends the attempt without subscribing.
            if (this.inner.compareAndSet(previous, observer)) {
                source.subscribe(observer);
                return;
            }
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onError(Throwable t) {
        if (this.errors.tryAddThrowableOrReport(t)) {
            ConsumerSubscriber current = (ConsumerSubscriber) this.inner.getAndSet(CANCELLED);
            if (current != null && current != CANCELLED) {
                DisposeUtils.dispose(current);
            }
            this.done = true;
            drain();
        }
    }

    @Override // com.belrorix.camerakit.internal.Subscriber
    public final void onSubscribe(Subscription s) {
        if (ObjectHelper.validate(this.upstream, s)) {
            // upstream is assigned before downstream.onSubscribe, so a cancel made from there
            // reaches an upstream that is already set.
            this.upstream = s;
            this.downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }

    public final void drain() {
        // Only the caller that lifts the counter from 0 runs the loop, and other callers just bump
        // it. If a second drain arrives mid-loop the counter is 2, so addAndGet(-1) leaves 1 and
        // the loop runs once more before reaching 0 and returning.
        if (getAndIncrement() == 0) {
            Subscriber subscriber = this.downstream;
            ErrorAccumulator errorAccumulator = this.errors;
            AtomicReference atomicReference = this.inner;
            AtomicLong atomicLong = this.requested;
            long count = this.emitted;
            int missed = 1;
            while (true) {
                if (!this.cancelled) {
                    // A stored error ends the stream ahead of any pending item.
                    if (errorAccumulator.get() != null) {
                        errorAccumulator.tryTerminateConsumer(subscriber);
                        return;
                    }
                    boolean isDone = this.done;
                    ConsumerSubscriber current = (ConsumerSubscriber) atomicReference.get();
                    boolean empty = current == null;
                    if (!isDone || !empty) {
                        // An item is emitted only while the emitted count is below requested; for
                        // example, with requested 1 and count 1 it waits for the next request.
                        if (!empty && current.item != null && count != atomicLong.get()) {
                            // The slot is cleared only if it still holds this inner; if a newer
                            // inner has already replaced it, the loop stops without clearing.
                            do {
                            } while (!atomicReference.compareAndSet(current, null) && atomicReference.get() == current);
                            subscriber.onNext(current.item);
                            count++;
                        } else {
                            this.emitted = count;
                            missed = addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                        }
                    } else {
                        // When done with no inner left, the accumulator terminates the subscriber.
                        errorAccumulator.tryTerminateConsumer(subscriber);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public SwitchMapSubscriber(Subscriber subscriber, RetryOnConnectFailure mapper) {
        this.downstream = subscriber;
        this.mapper = mapper;
        this.errors = new ErrorAccumulator();
        this.requested = new AtomicLong();
        this.inner = new AtomicReference();
    }
}
