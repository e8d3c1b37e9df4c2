/*
 * Serves as one of several sibling CompletionObservers that share a remaining counter and a
 * CompositeDisposable. Each onSubscribe adds its disposable to the shared composite. The sibling
 * whose completion brings the counter to zero completes the downstream. Any error disposes
 * everything in the composite, and this object's own boolean lets only its first error through.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingObserver extends AtomicBoolean implements CompletionObserver, Cancellable3 {
    public final CompletionObserver downstream;
    public final CompositeDisposable disposables;
    /**
     * The caller sets the starting count; starting at 3, the third onComplete across siblings
     * reaches 0 and completes the downstream.
     */
    public final AtomicInteger remaining;

    public CountingObserver(CompletionObserver actionSubscriber, CompositeDisposable bufferSubscription, AtomicInteger iSubscriberArr) {
        this.downstream = actionSubscriber;
        this.disposables = bufferSubscription;
        this.remaining = iSubscriberArr;
    }

    @Override // com.belrorix.camerakit.internal.Cancellable3
    public final void cancel() {
        this.disposables.dispose();
        set(true);
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public final void onComplete() {
        if (this.remaining.decrementAndGet() == 0) {
            this.downstream.onComplete();
        }
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public final void onError(Throwable th) {
        this.disposables.dispose();
        // The first error or a prior cancel sets this flag, so at most one error reaches
        // downstream and later ones are reported to Plugins.
        if (compareAndSet(false, true)) {
            this.downstream.onError(th);
        } else {
            Plugins.reportError(th);
        }
    }

    @Override // com.belrorix.camerakit.internal.CompletionObserver
    public final void onSubscribe(Cancellable3 disposable) {
        this.disposables.add(disposable);
    }

    @Override // com.belrorix.camerakit.internal.Cancellable3
    public final boolean isCancelled() {
        return this.disposables.disposed;
    }
}
