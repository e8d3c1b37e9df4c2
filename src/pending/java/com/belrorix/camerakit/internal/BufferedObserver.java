/*
 * Passes items to downstream, but if the source completes without emitting anything, it subscribes
 * the fallback callback to itself. The fallback's items and completion then reach downstream in
 * place of the source's.
 */
package com.belrorix.camerakit.internal;

public final class BufferedObserver implements StreamObserver {
    public final StreamObserver downstream;
    public final HandleSlot disposables;
    public final MessageCallback onComplete;
    public boolean pending;

    public BufferedObserver(StreamObserver downstream, MessageCallback onComplete) {
        this.downstream = downstream;
        this.onComplete = onComplete;
        this.pending = true;
        this.disposables = new HandleSlot();
    }

    @Override
    public final void onNext(Object obj) {
        if (this.pending) {
            this.pending = false;
        }
        this.downstream.onNext(obj);
    }

    @Override
    public final void onComplete() {
        // completed without any item: hand over to the fallback
        if (this.pending) {
            // Clearing the flag first means the fallback's own completion goes downstream even if
            // the fallback emits nothing, so the switch happens at most once.
            this.pending = false;
            this.onComplete.subscribe(this);
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(StreamHandle handle) {
        this.disposables.replace(handle);
    }
}
