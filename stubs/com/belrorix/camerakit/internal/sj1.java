// Stands for the SDK's reactive completable (sj1): a stream that only completes or fails.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class sj1 {
    public final void subscribe(CompletionObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(CompletionObserver observer);
}
