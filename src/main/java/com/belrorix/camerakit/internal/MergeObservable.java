/*
 * subscribeActual turns kind and mode into a concurrency limit and a flag, then wraps the
 * downstream observer in a MergeObserver. The MergeObserver counts running inner sources, queues
 * the rest, and registers an InnerObserver for each source it subscribes. Inner observers report
 * items, errors and completion back to their parent, which serializes downstream calls under its
 * own lock. The stream ends through tryFinish once the upstream has completed and no inner source
 * is running. It also ends through innerError on the first error, which cancels the upstream and
 * every running inner source.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each value of the source to an inner source and passes on the inner sources' values.
 * Kind 0 (concatMap): one inner source at a time, in order; mode 2 holds an upstream error until the
 * running inner source ends, mode 1 passes it on at once. Kind 1 (flatMap): up to maxConcurrency
 * inner sources at once, the rest wait in order. Any error ends the whole stream.
 */
public final class MergeObservable extends WrappedSource {
    public final Function3 mapper;
    public final int maxConcurrency;
    public final int mode;
    public final int kind;

    public MergeObservable(EventCallback source, Function3 mapper, int maxConcurrency, int mode, int kind) {
        super(source);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // For kind 0 the limit is forced to 1, so maxConcurrency only matters for kind 1.
        int limit = this.kind == 0 ? 1 : this.maxConcurrency;
        boolean tillBoundary = this.kind == 0 && this.mode == 2;
        this.source.onEvent(new MergeObserver(observer, this.mapper, limit, tillBoundary));
    }

    static final class MergeObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final Function3 mapper;
        final int limit;
        final boolean tillBoundary;
        final ArrayDeque pending = new ArrayDeque();
        final List inners = new ArrayList();
        Cancellable3 upstream;
        Throwable delayedError;
        int active;
        boolean upstreamDone;
        boolean done;
        volatile boolean cancelled;

        MergeObserver(StreamObserver downstream, Function3 mapper, int limit, boolean tillBoundary) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.limit = limit;
            this.tillBoundary = tillBoundary;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            EventCallback inner;
            try {
                // A mapper that throws or returns null cancels the upstream and is handled as an
                // upstream error, so with the boundary flag it waits for the running inner source.
                inner = (EventCallback) java.util.Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable th) {
                Checks.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                return;
            }
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // With limit 2 and two sources running, a third is queued and started only when
                // one of them completes.
                if (this.active >= this.limit) {
                    this.pending.offer(inner);
                    return;
                }
                // The slot is taken under the lock before subscribing, so concurrent calls cannot
                // push active past limit.
                this.active++;
            }
            subscribeInner(inner);
        }

        void subscribeInner(EventCallback source) {
            InnerObserver inner = new InnerObserver(this);
            synchronized (this) {
                // Registered before subscribing, so a cancel that races the subscription still
                // reaches it.
                this.inners.add(inner);
            }
            source.onEvent(inner);
        }

        /**
         * Synchronized so items from several inner sources never reach downstream at the same
         * time. Items arriving after an end or a cancel are dropped.
         */
        synchronized void innerNext(Object value) {
            if (!this.done && !this.cancelled) {
                this.downstream.onNext(value);
            }
        }

        void innerComplete(InnerObserver inner) {
            EventCallback next;
            synchronized (this) {
                this.inners.remove(inner);
                next = (EventCallback) this.pending.poll();
                // When a queued source exists, its slot passes to it and active stays the same.
                // Only an empty queue frees the slot and may end the stream.
                if (next == null) {
                    this.active--;
                }
            }
            if (next != null) {
                if (!this.cancelled) {
                    subscribeInner(next);
                }
            } else {
                tryFinish();
            }
        }

        void tryFinish() {
            Throwable error;
            synchronized (this) {
                // Ends only once, after upstream completion and with no inner source running. A
                // stored boundary error is emitted in place of completion.
                if (this.done || !this.upstreamDone || this.active != 0) {
                    return;
                }
                this.done = true;
                error = this.delayedError;
            }
            if (error != null) {
                this.downstream.onError(error);
            } else {
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            synchronized (this) {
                if (this.done) {
                    Plugins.onError(t);
                    return;
                }
                // With the boundary flag, the error is stored, the upstream is marked done and
                // queued sources are dropped. The running inner source finishes first, then
                // tryFinish emits the error.
                if (this.tillBoundary) {
                    this.delayedError = t;
                    this.upstreamDone = true;
                    this.pending.clear();
                    t = null;
                }
            }
            if (t == null) {
                tryFinish();
                return;
            }
            innerError(t);
        }

        void innerError(Throwable t) {
            synchronized (this) {
                if (this.done) {
                    Plugins.onError(t);
                    return;
                }
                // done is set under the lock, so only the first error reaches downstream; later
                // ones go to Plugins.onError.
                this.done = true;
            }
            cancel();
            this.downstream.onError(t);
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
            // cancelled is set first so innerComplete no longer starts queued sources. Running
            // inner observers are copied under the lock and cancelled outside it.
            this.cancelled = true;
            this.upstream.cancel();
            Object[] running;
            synchronized (this) {
                this.pending.clear();
                running = this.inners.toArray();
                this.inners.clear();
            }
            for (Object inner : running) {
                ((InnerObserver) inner).cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    static final class InnerObserver implements StreamObserver, Cancellable3 {
        final MergeObserver parent;
        volatile Cancellable3 upstream;
        volatile boolean cancelled;

        InnerObserver(MergeObserver parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // A cancel that arrived before the subscription is applied as soon as the subscription
            // comes.
            if (this.cancelled) {
                disposable.cancel();
            }
        }

        @Override
        public void onNext(Object t) {
            this.parent.innerNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.parent.innerError(t);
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
