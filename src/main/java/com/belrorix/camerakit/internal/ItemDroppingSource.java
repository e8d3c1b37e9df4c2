// Stands for the camera SDK's operator that SharedMapSupplier builds as MultiModeOperator kind 6 over a shared event stream
// (a kind the merged MultiModeOperator's cases don't read): it subscribes the source, drops its items and hands on the
// subscription, the error and the end (behaviour read from the call shape: its result is ended as a completion).
package com.belrorix.camerakit.internal;

public final class ItemDroppingSource extends Observable3 {
    public final Observable3 source;
    public final int kind;

    public ItemDroppingSource(Observable3 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        this.source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object t) {
            }

            @Override
            public void onError(Throwable t) {
                observer.onError(t);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
