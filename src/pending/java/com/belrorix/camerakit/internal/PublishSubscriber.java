/*
 * Inner completion observer for a ParentSource, which tracks the active inner observer in current.
 * On completion or error, the observer first clears current only if current still points at it. An
 * error that the collector accepts then cancels the upstream, marks the parent CANCELLED, disposes
 * whichever observer was active and drains the collected errors downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubscriber extends AtomicReference implements CompletionObserver {
    public final ParentSource parent;

    public PublishSubscriber(ParentSource parent) {
        this.parent = parent;
    }

    public final void onComplete() {
        ParentSource source = this.parent;
        AtomicReference ref = source.current;
        
        // Retry while current still refers to this observer; if another observer has replaced it,
        // this completion is stale and is ignored.
        while (!ref.compareAndSet(this, null)) {
            if (ref.get() != this) {
                return;
            }
        }

        // Errors are drained only after the parent is done, so the final signal waits for the last
        // inner observer.
        if (source.done) {
            source.errors.drain(source.downstream);
        }
    }

    public final void onError(Throwable error) {
        ParentSource source = this.parent;
        AtomicReference ref = source.current;

        while (!ref.compareAndSet(this, null)) {
            if (ref.get() != this) {
                // A stale observer's error still goes to Plugins.onError rather than being
                // silently lost.
                Plugins.onError(error);
                return;
            }
        }

        ErrorCollector collector = source.errors;
        if (collector.add(error)) {
            source.upstream.cancel();
            
            AtomicReference instance = source.current;
            PublishSubscriber canceled = ParentSource.CANCELLED;
            // getAndSet installs CANCELLED in one step, so no new observer can slip in before the
            // previous one is disposed.
            PublishSubscriber subscriber = (PublishSubscriber) instance.getAndSet(canceled);
            if (subscriber != null && subscriber != canceled) {
                DisposableHelper.dispose(subscriber);
            }
            
            collector.drain(source.downstream);
        }
    }

    public final void onSubscribe(Cancellable3 disposable) {
        // The observer is itself the AtomicReference that holds its disposable, and setOnce stores
        // it there.
        DisposableHelper.setOnce(this, disposable);
    }
}
