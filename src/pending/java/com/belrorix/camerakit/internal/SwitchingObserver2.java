package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver2 implements EventObserver {

    public final int kind;
    public final EventObserver target;

    public SwitchingObserver2(EventObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void reset() {
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ((Emitter2) this.target).lazySet(obj);
                return;
            default:
                ((DeferredObserver) this.target).downstream.onNext(obj);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((DeferredObserver) this.target).downstream.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                Emitter2 emitter2 = (Emitter2) this.target;
                DisposableHelper.dispose((AtomicReference) emitter2.mainDisposable);
                ((ErrorSink) emitter2.errorSink).onError(th);
                return;
            default:
                ((DeferredObserver) this.target).downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Cancellable3 cancellable) {
        switch (this.kind) {
            case 0:
                DisposableHelper.setOnce((AtomicReference) ((Emitter2) this.target).otherDisposable, cancellable);
                return;
            default:
                DisposableHelper.setOnce(((DeferredObserver) this.target).queue, cancellable);
                return;
        }
    }
}
