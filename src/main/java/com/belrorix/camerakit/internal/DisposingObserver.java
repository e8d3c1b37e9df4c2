// Stands for the camera SDK's own reactive library: the observer of a completion source that, once the source completes, subscribes the next one for the same downstream (and-then); disposing it disposes whichever runs.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver extends AtomicReference implements CompletionObserver, Cancellable3 {
    public final int kind;
    public final CompletionObserver downstream;
    public final BaseObservable next;

    public DisposingObserver(int kind, CompletionObserver downstream, BaseObservable next) {
        this.kind = kind;
        this.downstream = downstream;
        this.next = next;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe((Disposable) this);
        }
    }

    @Override
    public void onComplete() {
        this.next.subscribe(new NextObserver(this, this.downstream));
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void cancel() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isCancelled() {
        return DisposableHelper.isDisposed(get());
    }

    /** Observes the next source: its subscription replaces the first one in the parent. */
    static final class NextObserver implements CompletionObserver {
        final AtomicReference parent;
        final CompletionObserver downstream;

        NextObserver(AtomicReference parent, CompletionObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.replace(this.parent, disposable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }
    }
}
