/*
 * Maps each upstream item to an inner source and runs those inner sources one at a time through a
 * ConcatInnerObserver built with the same downstream. Items wait in a queue, which is either its
 * own UnboundedQueue or the upstream's fused queue, and drain polls the next one only while no
 * inner is active. The AtomicInteger value counts drain requests so that only one thread runs the
 * loop at a time, and cancel uses the same counter to decide who clears the queue.
 */
package com.belrorix.camerakit.internal;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements StreamObserver, Cancellable3 {

    public final ErrorSink downstream;

    public final Function3 mapper;

    public final ConcatInnerObserver inner;

    public final int prefetch;

    public SimpleQueue queue;

    public Cancellable3 upstream;

    public volatile boolean cancelled;

    public volatile boolean innerActive;

    public volatile boolean finished;


    public int fusionMode;

    public ConcatMapObserver(ErrorSink downstream, Function3 mapper, int prefetch) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.inner = new ConcatInnerObserver(downstream, this, 1);
    }

    @Override
    public final void onSubscribe(Cancellable3 upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof CancellableQueue) {
                FusedQueue fuseable = (CancellableQueue) upstream;

                int m = fuseable.requestFusion(3);

                // In mode 1 the upstream itself is the queue and is treated as complete.
                // Downstream receives this observer before the drain, so it can cancel before any
                // item is mapped.
                if (m == 1) {
                    fusionMode = m;
                    queue = fuseable;
                    finished = true;

                    downstream.onSubscribe(this);

                    drain();
                    return;
                }

                if (m == 2) {
                    fusionMode = m;
                    queue = fuseable;

                    downstream.onSubscribe(this);

                    return;
                }
            }
            queue = new UnboundedQueue(prefetch);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (finished) {
            return;
        }

        // In fused modes the item already sits in the upstream's queue, so only a drain is
        // triggered.
        if (fusionMode == 0) {
            queue.offer(t);
        }
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // A terminal error arriving after finished is routed to Plugins.onError. The first error
        // cancels everything before downstream sees it.
        if (finished) {
            Plugins.onError(t);
            return;
        }
        finished = true;
        cancel();

        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (finished) {
            return;
        }
        finished = true;
        drain();
    }

    @Override
    public final void cancel() {
        cancelled = true;
        DisposableHelper.dispose(inner);
        upstream.cancel();

        // If no drain is running, this thread clears the queue; otherwise the running loop sees
        // cancelled and clears it. The counter is never brought back to zero, so every later drain
        // call returns at once.
        if (getAndIncrement() == 0) {
            queue.clear();
        }
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    public final void drain() {
        // A caller that finds the counter above zero only adds to it and leaves. The thread that
        // found zero loops until decrementAndGet reaches zero, so two calls arriving mid-pass
        // raise the counter to 3 and force two more passes.
        if (getAndIncrement() != 0) {
            return;
        }

        for (;;) {
            if (cancelled) {
                queue.clear();
                return;
            }

            if (!innerActive) {

                // finished is read before polling. Seeing it true and then an empty queue
                // therefore means no later item was missed.
                boolean d = finished;

                Object v;

                try {
                    v = queue.poll();
                } catch (Throwable ex) {
                    Assertions.throwIfFatal(ex);
                    cancel();
                    queue.clear();

                    downstream.onError(ex);
                    return;
                }

                boolean empty = v == null;

                if (d && empty) {
                    cancelled = true;

                    downstream.onComplete();
                    return;
                }

                if (!empty) {
                    EventCallback inner;

                    try {
                        Object apply = mapper.apply(v);

                        // A null mapper result throws NullPointerException and a non-EventCallback
                        // result throws ClassCastException. Both land in the catch below, which
                        // cancels and reports the error to downstream.
                        Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");

                        inner = (EventCallback)apply;

                    } catch (Throwable ex) {
                        Assertions.throwIfFatal(ex);
                        cancel();
                        queue.clear();

                        downstream.onError(ex);
                        return;
                    }

                    // innerActive is set before subscribing, so no further item is polled while
                    // this inner runs.
                    innerActive = true;
                    inner.onEvent(this.inner);
                }
            }

            if (decrementAndGet() == 0) {
                break;
            }
        }
    }
}
