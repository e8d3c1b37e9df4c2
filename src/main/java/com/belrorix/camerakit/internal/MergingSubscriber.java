// Stands for the SDK reactive layer's merging subscriber (the parent of InnerSubscriber): it hands its inner subscribers' queued items downstream as far as requested, and ends once they are all done or an error is collected.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicInteger value counts pending drain requests, so only one thread runs drainLoop.
 */
public final class MergingSubscriber extends AtomicInteger {
    public static final InnerSubscriber[] EMPTY = new InnerSubscriber[0];
    /**
     * An empty array kept separate from EMPTY and told apart by identity; it marks the subscriber
     * list as closed after an error.
     */
    public static final InnerSubscriber[] CANCELLED = new InnerSubscriber[0];

    public final Subscriber downstream;
    public final int bufferSize;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference subscribers = new AtomicReference(EMPTY);
    public final ErrorCollector errors = new ErrorCollector();
    public final Subscription upstream;
    public volatile boolean done;
    private boolean terminated;

    public MergingSubscriber(Subscriber downstream, Subscription upstream, int bufferSize) {
        this.downstream = downstream;
        this.upstream = upstream;
        this.bufferSize = bufferSize;
    }

    public void onError(Throwable error) {
        // Only an error the collector accepts marks the stream done and starts a drain.
        if (this.errors.tryAdd(error)) {
            this.done = true;
            drain();
        }
    }

    public void drain() {
        // Only the caller that raises the count from 0 runs the loop. Other callers just add to
        // the count, and the running loop picks up their work.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    /** Runs while other threads keep signalling; only one thread is in here at a time. */
    public void drainLoop() {
        int missed = 1;
        while (true) {
            if (this.terminated) {
                return;
            }
            Throwable error = this.errors.get();
            if (error != null) {
                this.terminated = true;
                this.upstream.cancel();
                // The list is swapped for CANCELLED so removeInner stops changing it. Then each
                // inner subscription that exists is cancelled.
                for (InnerSubscriber inner : (InnerSubscriber[]) this.subscribers.getAndSet(CANCELLED)) {
                    Subscription innerSubscription = (Subscription) inner.get();
                    if (innerSubscription != null) {
                        innerSubscription.cancel();
                    }
                }
                this.downstream.onError(error);
                return;
            }
            InnerSubscriber[] inners = (InnerSubscriber[]) this.subscribers.get();
            long wanted = this.requested.get();
            long emitted = 0L;
            List<InnerSubscriber> finished = new ArrayList<>();
            for (InnerSubscriber inner : inners) {
                SimpleQueue queue = inner.queue;
                // Items are taken from the inners in order until the request runs out. With 3
                // requested, an inner holding 2 items and one holding 5 give 2 and then 1.
                while (queue != null && emitted != wanted) {
                    Object item = queue.poll();
                    if (item == null) {
                        break;
                    }
                    this.downstream.onNext(item);
                    emitted++;
                    // Each item taken asks its inner for one more, except when that inner's
                    // fusionMode is 1.
                    if (inner.fusionMode != 1) {
                        ((Subscription) inner.get()).request(1L);
                    }
                }
                if (inner.done && (queue == null || queue.isEmpty())) {
                    finished.add(inner);
                }
            }
            // A request of Long.MAX_VALUE is treated as unbounded and is never reduced.
            if (emitted != 0L && wanted != Long.MAX_VALUE) {
                this.requested.addAndGet(-emitted);
            }
            for (InnerSubscriber inner : finished) {
                removeInner(inner);
            }
            // Completes only after done is set and every inner has been removed.
            if (this.done && ((InnerSubscriber[]) this.subscribers.get()).length == 0) {
                this.terminated = true;
                this.downstream.onComplete();
                return;
            }
            // Subtracts the requests handled in this pass. A non-zero result means more arrived in
            // the meantime, so the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void removeInner(InnerSubscriber inner) {
        while (true) {
            InnerSubscriber[] current = (InnerSubscriber[]) this.subscribers.get();
            if (current == CANCELLED) {
                return;
            }
            int index = -1;
            for (int i = 0; i < current.length; i++) {
                if (current[i] == inner) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            // Builds a copy without the entry: removing index 1 of 3 copies element 0 and then
            // element 2. The swap is retried if the list changed in between.
            InnerSubscriber[] next = current.length == 1 ? EMPTY : new InnerSubscriber[current.length - 1];
            System.arraycopy(current, 0, next, 0, index);
            System.arraycopy(current, index + 1, next, index, current.length - index - 1);
            if (this.subscribers.compareAndSet(current, next)) {
                return;
            }
        }
    }
}
