// Stands for the camera SDK's timeout relay of a completable (kind 5): whichever of the source's end and the timer comes first wins; the other is dropped.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutRelay implements CompletionObserver {
    public final CompositeDisposable set;
    public final AtomicBoolean once;
    public final CompletionObserver downstream;
    public final int kind;

    public TimeoutRelay(CompositeDisposable set, AtomicBoolean once, CompletionObserver downstream, int kind) {
        this.set = set;
        this.once = once;
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.set.add(disposable);
    }

    @Override
    public void onComplete() {
        if (this.once.compareAndSet(false, true)) {
            this.set.dispose();
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.once.compareAndSet(false, true)) {
            this.set.dispose();
            this.downstream.onError(error);
        } else {
            Plugins.onError(error);
        }
    }
}
