package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's inner observer (kind 1: one Maybe of a FlatMapObserver; elsewhere the disposable
 * handle a source sets its work on): hands its value, error or completion on to the parent.
 */
public final class InnerSubscriber4 extends AtomicReference implements MaybeObserver, Cancellable3 {
    public final int kind;
    public final Object parent;

    public InnerSubscriber4(Object parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        innerSuccess((FlatMapObserver) this.parent, this, value);
    }

    /**
     * Hands an inner source's value on to its FlatMapObserver (this Maybe observer's and SingleInnerObserver's): the inner
     * leaves the parent's set, then the value goes straight down when no drain runs, else it waits in the queue.
     */
    static void innerSuccess(FlatMapObserver parent, Disposable inner, Object value) {
        ((CompositeDisposable) parent.disposables).delete(inner);
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            parent.downstream.onNext(value);
            boolean done = parent.pendingCount.decrementAndGet() == 0;
            UnboundedQueue queue = (UnboundedQueue) parent.queue.get();
            if (done && (queue == null || queue.isEmpty())) {
                parent.errors.terminate(parent.downstream);
                return;
            }
            if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            UnboundedQueue queue = (UnboundedQueue) parent.queue.get();
            if (queue == null) {
                parent.queue.compareAndSet(null, new UnboundedQueue(Observer.DEFAULT_BUFFER_SIZE));
                queue = (UnboundedQueue) parent.queue.get();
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
    public final void onError(Throwable error) {
        FlatMapObserver parent = (FlatMapObserver) this.parent;
        ((CompositeDisposable) parent.disposables).delete(this);
        parent.onError(error);
    }

    @Override
    public final void onComplete() {
        FlatMapObserver parent = (FlatMapObserver) this.parent;
        ((CompositeDisposable) parent.disposables).delete(this);
        parent.onComplete();
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }
}
