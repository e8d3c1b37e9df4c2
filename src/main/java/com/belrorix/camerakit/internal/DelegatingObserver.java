/*
 * Bridges a StreamObserver onto a PublishSubject. onNext, onError and onComplete pass straight to
 * the subject, while the subscription handle goes to the SwitchingObserver instead.
 */
package com.belrorix.camerakit.internal;

public final class DelegatingObserver implements StreamObserver {
    public final PublishSubject downstream;
    public final SwitchingObserver upstream;

    public DelegatingObserver(PublishSubject publishSubject, SwitchingObserver switchingObserver) {
        this.downstream = publishSubject;
        this.upstream = switchingObserver;
    }

    @Override // com.belrorix.camerakit.internal.StreamObserver
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // com.belrorix.camerakit.internal.StreamObserver
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // com.belrorix.camerakit.internal.StreamObserver
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override // com.belrorix.camerakit.internal.StreamObserver
    public final void onSubscribe(Cancellable3 cancellable) {
        // The cancellable is passed to DisposableHelper.setOnce with upstream as the target, not
        // to the subject.
        DisposableHelper.setOnce(this.upstream, cancellable);
    }
}
