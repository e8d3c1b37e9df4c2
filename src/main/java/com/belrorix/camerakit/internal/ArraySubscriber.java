// Stands for the SDK's combine-latest coordinator: it keeps each source's latest value and hands the combined value on.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ArraySubscriber extends AtomicInteger implements Subscription {
    public final Subscriber downstream;
    public final Function3 combiner;
    public final Item[] items;
    public final Object[] latest;
    /**
     * Outstanding downstream demand; it is capped at Long.MAX_VALUE rather than allowed to wrap.
     */
    public final AtomicLong requested = new AtomicLong();
    public final ErrorCollector errors = new ErrorCollector();
    /** The same collector as errors; the publisher reads it to stop subscribing after a failure. */
    public final ErrorCollector error = errors;
    public volatile boolean done;
    public volatile boolean cancelled;
    /**
     * How many sources have given at least one value; combined values flow only once this equals
     * the source count.
     */
    public int nonEmpty;

    public ArraySubscriber(Subscriber downstream, Function3 combiner, int count, int bufferSize) {
        this.downstream = downstream;
        this.combiner = combiner;
        this.items = new Item[count];
        for (int i = 0; i < count; i++) {
            this.items[i] = new Item(this, bufferSize);
        }
        this.latest = new Object[count];
    }

    @Override
    public void request(long n) {
        if (ObjectHelper.validate(n)) {
            long current;
            long next;
            do {
                current = requested.get();
                // Saturating add: if current is Long.MAX_VALUE - 1 and n is 5, the sum goes
                // negative, so demand becomes Long.MAX_VALUE.
                next = current + n < 0 ? Long.MAX_VALUE : current + n;
            } while (!requested.compareAndSet(current, next));
            drain();
        }
    }

    @Override
    public void cancel() {
        // Set before the sources are cancelled so that a running drain stops at its next check.
        cancelled = true;
        cancelAll();
    }

    public void cancelAll() {
        for (Item item : items) {
            item.cancel();
        }
    }

    public void drain() {
        // The AtomicInteger itself counts drain requests; only the caller that moves it from 0
        // runs the loop, while the others only raise the count.
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        do {
            while (!cancelled) {
                // A stored error ends everything at once, even when values are still queued.
                if (errors.get() != null) {
                    done = true;
                    cancelAll();
                    downstream.onError(ExceptionHelper.terminate(errors));
                    return;
                }
                boolean allDone = true;
                boolean progressed = false;
                for (int i = 0; i < items.length; i++) {
                    if (nonEmpty == latest.length && requested.get() == 0) {
                        // Every source has a value and nothing is requested: wait for demand.
                        allDone = false;
                        break;
                    }
                    Item item = items[i];
                    boolean itemDone = item.done;
                    Object value = item.queue == null ? null : item.queue.poll();
                    if (value == null) {
                        if (itemDone && latest[i] == null) {
                            // A source that ends without any value ends the combination too.
                            done = true;
                            cancelAll();
                            downstream.onComplete();
                            return;
                        }
                        // allDone stays true only while every source polled empty and has
                        // finished.
                        allDone &= itemDone;
                        continue;
                    }
                    allDone = false;
                    progressed = true;
                    // A null slot means this is the source's first value, since poll signals an
                    // empty queue with null.
                    if (latest[i] == null) {
                        nonEmpty++;
                    }
                    latest[i] = value;
                    // Asks this source for one more item to replace the one just taken.
                    item.request(1);
                    if (nonEmpty == latest.length) {
                        Object combined;
                        try {
                            // Two sources with a HintsProcessor get the pair directly; otherwise
                            // the combiner gets a copy of latest, so later updates don't change
                            // what it was given.
                            combined = latest.length == 2 && combiner instanceof HintsProcessor ? ((HintsProcessor) combiner).apply(latest[0], latest[1]) : combiner.apply(latest.clone());
                        } catch (Throwable e) {
                            Assertions.throwIfFatal(e);
                            errors.addThrowable(e);
                            // Leaves the pass; the next round of the outer loop finds the error
                            // and signals it downstream.
                            break;
                        }
                        downstream.onNext(combined);
                        // Each combined value sent downstream uses up one unit of demand.
                        requested.decrementAndGet();
                    }
                }
                if (allDone) {
                    done = true;
                    downstream.onComplete();
                    return;
                }
                // A pass that took no value from any source ends the inner loop until new signals
                // arrive.
                if (!progressed) {
                    break;
                }
            }
            if (cancelled) {
                return;
            }
            // Subtracts the requests handled; a nonzero result means more arrived while draining,
            // so the loop runs again.
            missed = addAndGet(-missed);
        } while (missed != 0);
    }
}
