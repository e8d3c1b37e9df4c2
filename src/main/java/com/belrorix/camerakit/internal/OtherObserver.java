// Stands for the SDK's observer of a repeat handler's stream: each handler value resubscribes the parent's source once it is idle; the handler's end ends the parent.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class OtherObserver extends AtomicReference implements StreamObserver, Cancellable3 {

    public final FlatMapObserver parent;

    public final int kind;

    public OtherObserver(FlatMapObserver parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onNext(Object value) {
        FlatMapObserver parent = this.parent;
        // The same loop the subscribing operator runs first: a source that is still active is
        // not subscribed a second time.
        if (parent.pendingCount.getAndIncrement() == 0) {
            do {
                if (DisposableHelper.isDisposed(parent.queue.get())) {
                    return;
                }
                if (!parent.cancelled) {
                    parent.cancelled = true;
                    ((ObservableSource) parent.upstream).subscribe(parent);
                }
            } while (parent.pendingCount.decrementAndGet() != 0);
        }
    }

    @Override
    public final void onError(Throwable error) {
        FlatMapObserver parent = this.parent;
        DisposableHelper.dispose(parent.queue);
        if (parent.errors.addThrowable(error) && parent.getAndIncrement() == 0) {
            parent.errors.tryTerminateConsumer(parent.downstream);
        }
    }

    @Override
    public final void onComplete() {
        FlatMapObserver parent = this.parent;
        DisposableHelper.dispose(parent.queue);
        if (parent.getAndIncrement() == 0) {
            parent.errors.tryTerminateConsumer(parent.downstream);
        }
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
