/*
 * Forwards items and terminal signals to a downstream StreamObserver, and handles subscription and
 * cancellation in one of three modes chosen by kind. Mode 0 keeps a separate AtomicReference in
 * upstream and cancels both it and itself. Mode 1 keeps the upstream Cancellable3 directly,
 * announces itself to downstream on subscribe and clears itself before terminating. Mode 2, set by
 * the Observable3 constructor, holds a pending source and subscribes to it on the first
 * completion, so only a second completion reaches downstream. In modes 0 and 2 the object's own
 * AtomicReference value is what the DisposableHelper calls receive.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer whose behaviour is selected by {@code kind}.
 */
public final class SwitchingObserver extends AtomicReference implements StreamObserver, Cancellable3, CompletionObserver {

    public final int kind;
    public final StreamObserver downstream;
    public Object upstream;

    public SwitchingObserver(StreamObserver actual, Observable3 source) {
        // Kind 2 is the deferred-source mode; upstream starts as the source to subscribe to later.
        this.kind = 2;
        this.upstream = source;
        this.downstream = actual;
    }

    public SwitchingObserver(StreamObserver actual, int kind) {
        super();
        this.kind = kind;
        // Every kind other than 1 gets a fresh AtomicReference in upstream, which mode 0 casts it
        // back to in onSubscribe and cancel; kind 1 leaves upstream null until onSubscribe.
        switch (kind) {
            case 1:
                this.downstream = actual;
                return;
            default:
                this.downstream = actual;
                this.upstream = new AtomicReference();
                return;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (kind) {
            case 0:
                this.downstream.onNext(t);
                return;
            case 1:
                this.downstream.onNext(t);
                return;
            default:
                this.downstream.onNext(t);
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                DisposableHelper.a((AtomicReference)upstream);
                DisposableHelper.a(this);
                return;
            // In mode 1, upstream must already hold the subscription passed to onSubscribe, or the
            // cancel call hits null.
            case 1:
                ((Cancellable3)upstream).cancel();
                DisposableHelper.a(this);
                return;
            default:
                DisposableHelper.a(this);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                this.downstream.onComplete();
                return;
            case 1:
                DisposableHelper.a(this);
                this.downstream.onComplete();
                return;
            default:
                // Subscribes to the pending source once, then completes downstream.
                Observable3 observable3 = (Observable3) upstream;
                if (observable3 == null) {
                    this.downstream.onComplete();
                    return;
                } else {
                    // Clearing upstream before subscribing means that the source's own completion,
                    // delivered back to this observer, takes the null branch and completes
                    // downstream instead of subscribing again.
                    this.upstream = null;
                    observable3.subscribe(this);
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 0:
                this.downstream.onError(e);
                return;
            case 1:
                DisposableHelper.a(this);
                this.downstream.onError(e);
                return;
            default:
                this.downstream.onError(e);
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 s) {
        switch (kind) {
            case 0:
                // Mode 0 stores the subscription in the separate reference, not in this object,
                // and does not call downstream.onSubscribe.
                DisposableHelper.g((AtomicReference)upstream, s);
                return;
            case 1:
                if (DisposableHelper.d((Cancellable3)upstream, s)) {
                    this.upstream = s;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                // The default mode passes the subscription to this object's own reference, also
                // without notifying downstream.
                DisposableHelper.b(this, s);
                return;
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (kind) {
            case 0:
                return DisposableHelper.c((Cancellable3)get());
            case 1:
                // Mode 1 asks the stored upstream subscription directly.
                return ((Cancellable3)upstream).isCancelled();
            default:
                return DisposableHelper.c((Cancellable3)get());
        }
    }
}
