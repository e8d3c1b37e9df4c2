/*
 * Wraps a downstream StreamObserver and keeps the upstream handle it is given. g stores that
 * handle and announces itself to downstream only when the DisposableHelper.d check on the old and
 * new handles passes. cancel drops the held value and calls c on the stored handle. Both mode
 * branches run the same steps, so mode does not change behaviour here.
 */
package com.belrorix.camerakit.internal;

public final class CompletableSwitchSubscriber extends DeferredValueBase implements do2, an1 {
    public final int mode;

    public sa2 upstream;

    public CompletableSwitchSubscriber(StreamObserver downstream, int mode) {
        super(downstream);
        this.mode = mode;
    }

    @Override
    public final void g(sa2 disposable) {
        switch (mode) {
            case 0:
                if (DisposableHelper.d(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.d(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (mode) {
            // Marks state 4 through set, clears value, then calls c on upstream; upstream must
            // already have been stored by g, or this call hits null.
            case 0:
                set(4);
                this.value = null;
                this.upstream.c();
                break;
            default:
                set(4);
                this.value = null;
                this.upstream.c();
                break;
        }
    }
}
