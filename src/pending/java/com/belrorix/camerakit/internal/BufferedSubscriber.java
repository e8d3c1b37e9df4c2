/*
 * Collects upstream items into one list and, when the upstream completes, emits that whole list to
 * the downstream once, through a queue drained by BaseScheduler.drain. onSubscribe creates the
 * buffer and a BufferedProducer around this object, hands this object to the downstream as its
 * cancel handle, and subscribes the producer to source unless cancelled by then. The wip counter
 * lets only the caller that raises it from 0 clear or drain the queue. onError goes through cancel
 * before the error reaches the downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BufferedSubscriber implements Cancellable3, Observer2 {
    public ArrayList buffer;
    public final int prefetch;
    public final TaskDispatcher3 queue;
    public final ErrorSink downstream;
    public volatile boolean ready;
    public final Observable3 source;
    /**
     * Only the caller that raises this from 0 works on the queue; other callers just raise it.
     */
    public final AtomicInteger wip = new AtomicInteger();
    public BufferedProducer producer;
    public Disposable upstream;

    public volatile boolean cancelled;

    public BufferedSubscriber(ErrorSink downstream, Observable3 source) {
        this.downstream = downstream;
        this.queue = new TaskDispatcher3(10);
        this.prefetch = 1;
        this.source = source;
    }

    @Override
    public final void cancel() {
        // Once cancelled is set, repeated calls do nothing.
        if (!this.cancelled) {
            this.cancelled = true;
            DisposableHelper.dispose(this.producer.subscription);
            this.upstream.cancel();
            // The queue is cleared only when no drain is in progress; otherwise only the counter
            // is raised.
            if (this.wip.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        ArrayList arrayList;
        // The buffer is swapped to null under the lock, so a later onNext is ignored and a second
        // onComplete returns early.
        synchronized (this) {
            arrayList = this.buffer;
            if (arrayList == null) {
                return;
            }
            this.buffer = null;
        }
        this.queue.offer(arrayList);
        // ready is written after the list is queued, so a reader that sees ready true also sees
        // the queued list.
        this.ready = true;
        if (this.wip.getAndIncrement() == 0) {
            BaseScheduler.drain(this.queue, this.downstream, this, this);
        }
    }

    @Override
    public final void onError(Throwable error) {
        cancel();
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object obj) {
        synchronized (this) {
            ArrayList arrayList = this.buffer;
            // After completion the buffer is null, and new items are dropped.
            if (arrayList != null) {
                arrayList.add(obj);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ArrayList arrayList;
        // The fields are set only when validate accepts this subscription.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            try {
                if (this.prefetch != 0) {
                    arrayList = new ArrayList();
                } else {
                    throw null;
                }
            } catch (Throwable error) {
                // On failure the upstream is cancelled, and the downstream gets an empty
                // disposable before the error, so onSubscribe still comes before onError.
                Checks.throwIfFatal(error);
                this.cancelled = true;
                d.cancel();
                ErrorSink sink = this.downstream;
                sink.onSubscribe(EmptyDisposable.INSTANCE);
                sink.onError(error);
                return;
            }
            this.buffer = arrayList;
            BufferedProducer bufferedProducer = new BufferedProducer(this);
            this.producer = bufferedProducer;
            // The downstream receives this object before source is subscribed, so it can cancel
            // first; the cancelled check then skips the subscription.
            this.downstream.onSubscribe(this);
            if (!this.cancelled) {
                this.source.subscribe(bufferedProducer);
            }
        }
    }
}
