// The SDK's inner observer of a FlatMapObserver's Single sources (kind 1): hands the value or error on to the parent.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleInnerObserver extends AtomicReference<sa2> implements an1, Disposable {
    private static final sa2 DISPOSED = new sa2() {
        @Override
        public void c() {
        }

        @Override
        public boolean x() {
            return true;
        }
    };

    public final int kind;
    public final Object parent;

    public SingleInnerObserver(Object parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void g(sa2 disposable) {
        // Set once: a second upstream, or one arriving after disposal, is disposed at once.
        if (!compareAndSet(null, disposable)) {
            disposable.c();
        }
    }

    @Override
    public void c_3(Object value) {
        FlatMapObserver parent = (FlatMapObserver) this.parent;
        ((CompositeDisposable) parent.disposables).delete(this);
        // The value goes straight down when no drain runs, else it waits in the queue.
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            parent.downstream.onNext(value);
            boolean done = parent.pendingCount.decrementAndGet() == 0;
            SpscChunkedQueue queue = (SpscChunkedQueue) parent.queue.get();
            if (done && (queue == null || queue.isEmpty())) {
                parent.errors.terminate(parent.downstream);
                return;
            }
            if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            SpscChunkedQueue queue = (SpscChunkedQueue) parent.queue.get();
            if (queue == null) {
                parent.queue.compareAndSet(null, new SpscChunkedQueue(Observer.DEFAULT_BUFFER_SIZE));
                queue = (SpscChunkedQueue) parent.queue.get();
            }
            synchronized (queue) {
                queue.offer(value);
            }
            parent.pendingCount.decrementAndGet();
            if (parent.getAndIncrement() != 0) {
                return;
            }
        }
        parent.drain();
    }

    @Override
    public void e(Throwable error) {
        FlatMapObserver parent = (FlatMapObserver) this.parent;
        ((CompositeDisposable) parent.disposables).delete(this);
        parent.onError(error);
    }

    @Override
    public void dispose() {
        sa2 current = getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.c();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DISPOSED;
    }
}
