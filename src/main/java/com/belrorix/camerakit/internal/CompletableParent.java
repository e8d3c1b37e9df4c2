// Stands for the SDK's parent of merged completions: each inner that ends leaves the set; the downstream completes when the last one does, or fails with the first error.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableParent extends AtomicBoolean {
    public final CompletionObserver downstream;
    public final CompositeDisposable set;
    /** How many inner completions (plus the parent's own subscription) are still running. */
    public final AtomicInteger wip;

    public CompletableParent(CompletionObserver downstream, CompositeDisposable set, AtomicInteger wip) {
        this.downstream = downstream;
        this.set = set;
        this.wip = wip;
    }

    public void onComplete() {
        if (wip.decrementAndGet() == 0 && compareAndSet(false, true)) {
            downstream.onComplete();
        }
    }

    public void onError(Throwable error) {
        set.dispose();
        if (compareAndSet(false, true)) {
            downstream.onError(error);
        } else {
            Plugins.onError(error);
        }
    }
}
