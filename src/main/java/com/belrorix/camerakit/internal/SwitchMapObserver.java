/*
 * Switch-map operator: each upstream value is mapped to an inner source, and the inner observer of
 * the previous value is cancelled first, so only the newest inner source stays subscribed. The
 * inner AtomicReference is shared by onNext, cancel, onComplete and onError, and index counts
 * received values; each inner observer is built with the index of the value it serves. onSubscribe
 * must run first, since onNext, cancel and isCancelled use upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapObserver implements StreamObserver, Cancellable3 {
    public Cancellable3 upstream;
    public boolean done;
    public final ErrorSink downstream;
    public final Function3 mapper;
    public final AtomicReference inner = new AtomicReference<>();
    public volatile long index;

    public SwitchMapObserver(ErrorSink actual, Function3 mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done) {
            // index starts at 0, so the third value gets nextIndex 3 and its inner observer
            // carries 3.
            long nextIndex = this.index + 1;
            this.index = nextIndex;
            Cancellable3 inner = (Cancellable3) this.inner.get();
            if (inner != null) {
                inner.cancel();
            }
            EventCallback source;
            try {
                Object mapped = this.mapper.apply(t);
                Objects.requireNonNull(mapped, "The ObservableSource supplied is null");
                source = (EventCallback) mapped;
            } catch (Throwable error) {
                // A mapper failure ends the whole stream: upstream and the inner slot are disposed
                // and the error is forwarded downstream.
                Checks.throwIfFatal(error);
                this.upstream.cancel();
                DisposableHelper.dispose(this.inner);
                this.downstream.onError(error);
                return;
            }
            SwitchMapInnerObserver observer = new SwitchMapInnerObserver(this, nextIndex, t);
            AtomicReference inner2 = this.inner;
            // The new observer is installed only if the slot still holds the inner read earlier;
            // if something else, such as a dispose, replaced it meanwhile, the loop ends and the
            // source is never subscribed.
            do {
                if (inner2.compareAndSet(inner, observer)) {
                    source.onEvent(observer);
                    return;
                }
            } while (inner2.get() == inner);
        }
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
        DisposableHelper.dispose(this.inner);
    }

    @Override
    public final boolean isCancelled() {
        return this.upstream.isCancelled();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            AtomicReference atomicReference = this.inner;
            Cancellable3 current = (Cancellable3) atomicReference.get();
            // If the inner slot was already disposed, neither the inner emit nor downstream
            // completion happens.
            if (current != DisposableHelper.DISPOSED) {
                SwitchMapInnerObserver innerObserver = (SwitchMapInnerObserver) current;
                if (innerObserver != null) {
                    innerObserver.emit();
                }
                DisposableHelper.dispose(atomicReference);
                this.downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        DisposableHelper.dispose(this.inner);
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Cancellable3 upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
    }
}
