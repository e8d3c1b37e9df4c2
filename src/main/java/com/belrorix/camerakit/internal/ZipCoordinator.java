/*
 * Coordinates a zip: one SlotSubscriber per source, each created with this coordinator and its
 * slot index, while the queue holds Object[] rows that drain polls and turns into outputs through
 * the zipper. The AtomicInteger it extends is the drain work counter, so drain may be called from
 * any thread and only one caller runs the loop. A recorded error, done with an empty queue, or
 * cancellation ends the loop and clears state; cancel also disposes every slot subscriber.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator
extends AtomicInteger
implements Cancellable3 {
    public volatile boolean cancelled;
    public Object[] values;
    public final SlotSubscriber[] subscribers;
    public final StreamObserver downstream;
    public final UnboundedQueue queue;
    public final ErrorCollector errors;
    public int index;
    public int emitted;
    public volatile boolean done;
    public final Function3 zipper;

    public ZipCoordinator(StreamObserver streamObserver, Function3 function3, int n, int n2) {
        this.errors = new ErrorCollector();
        this.downstream = streamObserver;
        this.zipper = function3;
        // One slot per source, n in all; clearQueue sets it to null inside synchronized(this).
        this.values = new Object[n];
        SlotSubscriber[] slotSubscriberArray = new SlotSubscriber[n];
        int n3 = 0;
        while (n3 < n) {
            slotSubscriberArray[n3] = new SlotSubscriber(this, n3);
            n3 = n3 + 1;
        }
        this.subscribers = slotSubscriberArray;
        this.queue = new UnboundedQueue(n2);
    }

    public final void clearQueue(UnboundedQueue spscChunkedQueue) {
        synchronized (this) {
            this.values = null;
        }
        spscChunkedQueue.clear();
    }

    public final void cancelSubscribers() {
        SlotSubscriber[] slotSubscriberArray = this.subscribers;
        int n = slotSubscriberArray.length;
        int n2 = 0;
        while (n2 < n) {
            DisposableHelper.a(slotSubscriberArray[n2]);
            ++n2;
        }
    }

    @Override
    public final void cancel() {
        // After the first call later cancels do nothing; the drain call lets the loop's cancelled
        // exit drop queued rows.
        if (!this.cancelled) {
            this.cancelled = true;
            this.cancelSubscribers();
            this.drain();
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    // Emits zipped rows until cancelled, failed or completed.
    public final void drain() {
        // Only the caller that raises the count from 0 drains; others just record that another
        // pass is needed.
        if (this.getAndIncrement() != 0) {
            return;
        }
        UnboundedQueue spscChunkedQueue = this.queue;
        StreamObserver streamObserver = this.downstream;
        int n = 1;
        while (!this.cancelled) {
            if (this.errors.get() != null) {
                this.cancelSubscribers();
                this.clearQueue(spscChunkedQueue);
                this.errors.b(streamObserver);
                return;
            }
            // done is read before polling, so an empty poll with done set means no row can still
            // arrive; reading it after the poll could miss a row queued between the two reads.
            boolean bl2 = this.done;
            Object[] objectArray = (Object[])spscChunkedQueue.poll();
            boolean bl3 = objectArray == null;
            if (bl2 && bl3) {
                this.clearQueue(spscChunkedQueue);
                this.errors.b(streamObserver);
                return;
            }
            if (bl3) {
                // Subtract the passes handled; if drain was called meanwhile the count stays
                // positive and the loop repeats, e.g. count 2 with n=1 leaves 1.
                n = this.addAndGet(-n);
                if (n == 0) {
                    return;
                }
                continue;
            }
            Object object;
            // A throwing zipper or a null result is handled like a source error: recorded, sources
            // cancelled, queue cleared and the error sent downstream.
            try {
                object = this.zipper.apply(objectArray);
                Objects.requireNonNull(object, "The combiner returned a null value");
            }
            catch (Throwable throwable) {
                Checks.throwIfFatal(throwable);
                this.errors.e(throwable);
                this.cancelSubscribers();
                this.clearQueue(spscChunkedQueue);
                this.errors.b(streamObserver);
                return;
            }
            streamObserver.onNext(object);
        }
        // Reached only when cancelled: rows are dropped and errors.a is called without signalling
        // downstream.
        this.clearQueue(spscChunkedQueue);
        this.errors.a();
    }
}
