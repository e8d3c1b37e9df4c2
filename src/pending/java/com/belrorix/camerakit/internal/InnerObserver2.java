/*
 * Observer for one inner source of a merge: it passes items, errors and completion to a shared
 * MergeParent and queues items when it cannot emit them directly. The AtomicReference base holds
 * the upstream Cancellable3, set once in onSubscribe. sourceMode records the fusion mode agreed
 * with a CancellableQueue source; in modes 1 and 2 the source itself serves as the queue, and
 * onNext only tells the parent to drain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver2 extends AtomicReference implements StreamObserver {
    public final MergeParent parent;
    public volatile boolean done;
    public volatile SimpleQueue queue;
    public int sourceMode;

    public InnerObserver2(MergeParent parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public void onError(Throwable error) {
        // Only when the parent accepts the error does this dispose upstream, mark done and drain;
        // otherwise the error goes no further here.
        if (this.parent.errors.tryAddThrowable(error)) {
            this.parent.disposeUpstream();
            this.done = true;
            this.parent.drain();
        }
    }

    @Override
    public void onNext(Object value) {
        // Mode 0 means no fusion, so the value is handed over in this call.
        if (this.sourceMode == 0) {
            MergeParent coordinator = this.parent;
            // The parent's counter guards emission: the thread that moves it from 0 to 1 emits at
            // once, and any other thread puts the value on this observer's queue, creating it
            // lazily with the parent's bufferSize.
            if (coordinator.get() != 0 || !coordinator.compareAndSet(0, 1)) {
                SimpleQueue simpleQueue = this.queue;
                if (simpleQueue == null) {
                    simpleQueue = new SpscChunkedQueue(coordinator.bufferSize);
                    this.queue = simpleQueue;
                }
                simpleQueue.offer(value);
                // If the count was already non-zero, another thread is draining and will pick up
                // the queued value.
                if (coordinator.getAndIncrement() != 0) {
                    return;
                }
            } else {
                coordinator.downstream.onNext(value);
                // A non-zero result means more work arrived during emission, so this thread runs
                // the drain loop.
                if (coordinator.decrementAndGet() == 0) {
                    return;
                }
            }
            coordinator.drainLoop();
            return;
        }
        // In fused modes the item is already in the source queue; this call only tells the parent
        // to drain.
        this.parent.drain();
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        // Returns if the upstream was already set or the source cannot fuse; such a source stays
        // in mode 0.
        if (!DisposableHelper.setOnce(this, disposable) || !(disposable instanceof CancellableQueue)) {
            return;
        }
        CancellableQueue fusedSource = (CancellableQueue) disposable;
        int mode = fusedSource.requestFusion(7);
        // Mode 1: the queue already holds every item, so done is set and the parent drains at
        // once.
        if (mode == 1) {
            this.sourceMode = mode;
            this.queue = fusedSource;
            this.done = true;
            this.parent.drain();
            return;
        }
        // Mode 2: items reach the queue later, and each onNext signal triggers a drain.
        if (mode == 2) {
            this.sourceMode = mode;
            this.queue = fusedSource;
        }
    }
}
