/*
 * Picks one of two observers at subscribe time from kind and subscribes it to the wrapped source.
 * ObserveOnObserver queues every signal and drains the queue in one task on a scheduler worker;
 * its AtomicInteger value stops two drains from running at once. SwitchObserver gives each mapped
 * inner source a fresh InnerObserver with a rising index and keeps only the newest one in current.
 * Every InnerObserver hands its signals back to the SwitchObserver, which drops them unless they
 * come from current. Downstream ends once the source has ended and no inner source is current, or
 * on a failure.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kind 0 (switchMap) and 1 (switchMapDelayError): maps each value to an inner source and passes on
 * only the latest inner source's values, dropping the one before; kind 0 ends on the first error,
 * kind 1 holds errors until the source and the last inner source end. Kind 2 (observeOn): passes
 * the source's signals on in order on a worker of the scheduler.
 */
public final class BufferedOperator extends WrappedSource {
    public final Object operand;
    public final int bufferSize;
    public final int kind;

    public BufferedOperator(Observable3 source, Object operand, int bufferSize, int kind) {
        super(source);
        this.operand = operand;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // operand is a Scheduler for kind 2 and a Function3 mapper for any other kind; the wrong
        // type throws ClassCastException here, at subscribe time.
        if (this.kind == 2) {
            this.source.onEvent(new ObserveOnObserver(observer, ((Scheduler) this.operand).createWorker()));
        } else {
            this.source.onEvent(new SwitchObserver(observer, (Function3) this.operand, this.kind == 1));
        }
    }

    /**
     * The inherited int counts schedule requests that no drain has handled yet.
     */
    static final class ObserveOnObserver extends AtomicInteger implements StreamObserver, Cancellable3, Runnable {
        final StreamObserver downstream;
        final SchedulerWorker worker;
        final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
        Cancellable3 upstream;
        volatile boolean done;
        volatile boolean cancelled;
        Throwable error;

        ObserveOnObserver(StreamObserver downstream, SchedulerWorker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            if (this.done) {
                return;
            }
            this.queue.offer(t);
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            // Signals after the end are dropped, and a second error goes to Plugins.onError
            // instead of downstream.
            if (this.done) {
                Plugins.onError(t);
                return;
            }
            // error is written before the volatile done, so a drain that reads done as true also
            // sees error.
            this.error = t;
            this.done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            schedule();
        }

        void schedule() {
            // Only the call that moves the count from 0 starts a drain; later calls only raise the
            // count, and the running drain sees that through missed.
            if (getAndIncrement() == 0) {
                this.worker.schedule(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            while (true) {
                while (true) {
                    if (this.cancelled) {
                        this.queue.clear();
                        return;
                    }
                    // done is read before the poll, so an empty poll after done is true means
                    // every offered value was already sent; in the other order a value offered
                    // between the two reads could be lost.
                    boolean finished = this.done;
                    Object value = this.queue.poll();
                    if (value == null) {
                        if (finished) {
                            // Marking cancelled turns a later cancel() into a no-op, so upstream
                            // is not cancelled after it has already ended.
                            this.cancelled = true;
                            Throwable e = this.error;
                            if (e != null) {
                                this.downstream.onError(e);
                            } else {
                                this.downstream.onComplete();
                            }
                            this.worker.cancel();
                            return;
                        }
                        break;
                    }
                    this.downstream.onNext(value);
                }
                // Example: three onNext calls during a drain raise the count from 1 to 4;
                // subtracting 1 leaves 3, so the drain loops once more, and subtracting 3 then
                // reaches 0 and it exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                this.worker.cancel();
                // When no drain is running, cancel clears the queue itself; the increment also
                // keeps the count above zero, so later schedule() calls never start a drain.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    static final class SwitchObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final Function3 mapper;
        final boolean delayErrors;
        Cancellable3 upstream;
        InnerObserver current;
        long index;
        boolean upstreamDone;
        boolean done;
        Throwable error;
        volatile boolean cancelled;

        SwitchObserver(StreamObserver downstream, Function3 mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            InnerObserver previous;
            InnerObserver next;
            // The done check and the swap of current share the lock with innerNext, so the
            // replaced inner source can't emit after the swap.
            synchronized (this) {
                if (this.done) {
                    return;
                }
                previous = this.current;
                next = new InnerObserver(this, ++this.index);
                this.current = next;
            }
            // The old inner source is cancelled outside the lock.
            if (previous != null) {
                previous.cancel();
            }
            EventCallback inner;
            try {
                inner = (EventCallback) java.util.Objects.requireNonNull(this.mapper.apply(t), "The ObservableSource returned is null");
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                this.upstream.cancel();
                synchronized (this) {
                    if (this.current == next) {
                        this.current = null;
                    }
                }
                onError(th);
                return;
            }
            inner.onEvent(next);
        }

        /**
         * The identity check drops late values from replaced inner sources, and calling downstream
         * under the lock keeps emissions serialized.
         */
        synchronized void innerNext(InnerObserver inner, Object value) {
            if (!this.done && !this.cancelled && inner == this.current) {
                this.downstream.onNext(value);
            }
        }

        void innerError(InnerObserver inner, Throwable t) {
            synchronized (this) {
                // An error from a replaced inner source, or one after the end, goes to
                // Plugins.onError.
                if (this.done || inner != this.current) {
                    Plugins.onError(t);
                    return;
                }
                // Only the first error is kept and the inner slot is freed; setting t to null
                // sends the code after the lock down the finish path.
                if (this.delayErrors) {
                    this.error = this.error == null ? t : this.error;
                    this.current = null;
                    t = null;
                }
            }
            if (t == null) {
                tryFinish();
            } else {
                fail(t);
            }
        }

        void innerComplete(InnerObserver inner) {
            synchronized (this) {
                if (inner != this.current) {
                    return;
                }
                this.current = null;
            }
            tryFinish();
        }

        void tryFinish() {
            Throwable e;
            synchronized (this) {
                // Example: the source completes while an inner source is still current; nothing
                // happens until that inner source's innerComplete clears current and calls this
                // again.
                if (this.done || !this.upstreamDone || this.current != null) {
                    return;
                }
                this.done = true;
                e = this.error;
            }
            if (e != null) {
                this.downstream.onError(e);
            } else {
                this.downstream.onComplete();
            }
        }

        void fail(Throwable t) {
            synchronized (this) {
                if (this.done) {
                    Plugins.onError(t);
                    return;
                }
                this.done = true;
            }
            // done is already set, so cancelling upstream and the current inner source here can't
            // trigger a second terminal signal.
            cancel();
            this.downstream.onError(t);
        }

        @Override
        public void onError(Throwable t) {
            if (this.delayErrors) {
                synchronized (this) {
                    if (this.done) {
                        Plugins.onError(t);
                        return;
                    }
                    this.error = this.error == null ? t : this.error;
                    this.upstreamDone = true;
                }
                tryFinish();
            } else {
                fail(t);
            }
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                this.upstreamDone = true;
            }
            tryFinish();
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            // cancel never sets done; later inner values are dropped by the cancelled check, and
            // with current null any inner error goes to Plugins.onError.
            this.upstream.cancel();
            InnerObserver inner;
            synchronized (this) {
                inner = this.current;
                this.current = null;
            }
            if (inner != null) {
                inner.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    static final class InnerObserver implements StreamObserver, Cancellable3 {
        final SwitchObserver parent;
        final long index;
        volatile Cancellable3 upstream;
        volatile boolean cancelled;

        InnerObserver(SwitchObserver parent, long index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // When cancel() ran before the subscription arrived, the late upstream is cancelled at
            // once; upstream is volatile, so a cancel on another thread sees it.
            if (this.cancelled) {
                disposable.cancel();
            }
        }

        @Override
        public void onNext(Object t) {
            this.parent.innerNext(this, t);
        }

        @Override
        public void onError(Throwable t) {
            this.parent.innerError(this, t);
        }

        @Override
        public void onComplete() {
            this.parent.innerComplete(this);
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            Cancellable3 current = this.upstream;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
