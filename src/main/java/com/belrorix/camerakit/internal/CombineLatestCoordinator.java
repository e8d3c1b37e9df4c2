// Stands for the SDK's coordinator of an array source's inner subscribers: once every source has a value queued, it takes one from each and emits the combiner's result.
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Works as a zip over buffered inner subscribers. Drain fills each empty slot of row from its
 * subscriber's queue; when no slot is empty, it passes a copy of the row to the combiner, emits
 * the result and clears the row for the next round. The inherited integer counts pending work, so
 * only the thread that raises it from zero drains. Calls arriving meanwhile just add to it.
 */
public final class CombineLatestCoordinator extends AtomicInteger implements Drainer, Cancellable3 {
    public final StreamObserver downstream;
    public final Combiner combiner;
    public final BufferedInnerSubscriber[] inner;
    public final Object[] row;
    public volatile boolean cancelled;

    public CombineLatestCoordinator(StreamObserver downstream, Combiner combiner, int count) {
        this.downstream = downstream;
        this.combiner = combiner;
        this.inner = new BufferedInnerSubscriber[count];
        this.row = new Object[count];
    }

    @Override
    public void drain() {
        // Another thread is already draining, and this increment tells it to loop once more before
        // leaving.
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        BufferedInnerSubscriber[] subscribers = this.inner;
        Object[] values = this.row;
        while (true) {
            while (true) {
                // Counts the slots still without a value, and one such slot is enough to end this
                // round and wait for more items.
                int empty = 0;
                for (int i = 0; i < subscribers.length; i++) {
                    BufferedInnerSubscriber subscriber = subscribers[i];
                    if (values[i] == null) {
                        boolean done = subscriber.done;
                        Object value = subscriber.queue.poll();
                        if (checkTerminated(done, value == null, subscriber)) {
                            return;
                        }
                        if (value != null) {
                            values[i] = value;
                        } else {
                            empty++;
                        }
                    } else if (subscriber.done && subscriber.error != null) {
                        // A filled slot does not hide a failure of its source, so the error is
                        // reported without waiting for the other slots.
                        cancelAll();
                        downstream.onError(subscriber.error);
                        return;
                    }
                }
                if (empty != 0) {
                    break;
                }
                Object result;
                try {
                    // The row is cloned so the combiner may keep the array it gets while
                    // Arrays.fill resets the row for the next round.
                    result = Objects.requireNonNull(combiner.apply(values.clone()), "The combiner returned a null value");
                } catch (Throwable e) {
                    Checks.throwIfFatal(e);
                    cancelAll();
                    downstream.onError(e);
                    return;
                }
                downstream.onNext(result);
                Arrays.fill(values, null);
            }
            // Subtracts the calls seen so far; if more arrived during the pass, the result is
            // nonzero and the loop repeats.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private boolean checkTerminated(boolean done, boolean empty, BufferedInnerSubscriber source) {
        if (cancelled) {
            cancelAll();
            return true;
        }
        if (done) {
            Throwable error = source.error;
            if (error != null) {
                cancelAll();
                downstream.onError(error);
                return true;
            }
            if (empty) {
                // A source that ended with nothing left can never complete another row.
                cancelAll();
                downstream.onComplete();
                return true;
            }
        }
        return false;
    }

    private void cancelAll() {
        Arrays.fill(row, null);
        for (BufferedInnerSubscriber subscriber : inner) {
            if (subscriber != null) {
                DisposableHelper.dispose(subscriber.upstream);
                subscriber.queue.clear();
            }
        }
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            // When no drain is running, this clears everything here and leaves the counter above
            // zero, so later drain calls return at once. Otherwise the running drain loops again,
            // finds the emptied row and stops in checkTerminated.
            if (getAndIncrement() == 0) {
                cancelAll();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
