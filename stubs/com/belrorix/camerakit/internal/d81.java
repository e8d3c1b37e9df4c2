// Stands for the camera SDK reactive library's minified buffering subscriber: it keeps every item the source sends until the downstream requests it.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class d81 extends AtomicInteger implements Subscriber, Subscription {
    final Subscriber downstream;
    final int bufferSize;
    final boolean unbounded;
    final d8_2 onOverflow;
    final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    final AtomicInteger queued = new AtomicInteger();
    final AtomicLong requested = new AtomicLong();
    Subscription upstream;
    volatile boolean done;
    volatile boolean cancelled;
    Throwable error;

    public d81(Subscriber downstream, int bufferSize, boolean unbounded, d8_2 onOverflow) {
        this.downstream = downstream;
        this.bufferSize = bufferSize;
        this.unbounded = unbounded;
        this.onOverflow = onOverflow;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (ObjectHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object item) {
        // A bounded buffer that is full stops the source, runs the overflow action and fails.
        if (!this.unbounded && this.queued.get() >= this.bufferSize) {
            this.upstream.cancel();
            this.onOverflow.run();
            // A full buffer fails here with IllegalStateException, and an exception thrown by the
            // overflow action escapes before onError runs; the reactive library's buffer operator
            // instead signals MissingBackpressureException and keeps a failing overflow action's
            // exception as that error's cause.
            onError(new IllegalStateException("Buffer is full"));
            return;
        }
        this.queued.incrementAndGet();
        this.queue.offer(item);
        drain();
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        this.done = true;
        drain();
    }

    @Override
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public void request(long n) {
        if (ObjectHelper.isValidRequest(n)) {
            RuntimeChecks.addRequested(this.requested, n);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            if (getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    /** Hands buffered items on while requests allow; an error goes out at once, completion once the buffer is empty. */
    void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        do {
            while (true) {
                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }
                boolean finished = this.done;
                if (finished && this.error != null) {
                    this.queue.clear();
                    this.downstream.onError(this.error);
                    return;
                }
                boolean empty = this.queue.isEmpty();
                if (finished && empty) {
                    this.downstream.onComplete();
                    return;
                }
                if (empty || this.requested.get() == 0) {
                    break;
                }
                Object item = this.queue.poll();
                this.queued.decrementAndGet();
                this.downstream.onNext(item);
                RuntimeChecks.produced(this.requested, 1L);
            }
            missed = addAndGet(-missed);
        } while (missed != 0);
    }
}
