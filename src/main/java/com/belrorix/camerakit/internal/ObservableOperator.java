// Stands for the camera SDK's stream operator chosen by kind; kind 6 (a stream as a single) hands on the source's first item and then completes.
package com.belrorix.camerakit.internal;

public final class ObservableOperator extends Observable3 {
    public final Observable3 source;
    public final int kind;

    public ObservableOperator(Observable3 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(final StreamObserver downstream) {
        // Each downstream subscriber gets a fresh relay, so the done flag and the upstream handle
        // are never shared between subscriptions.
        this.source.subscribe(new StreamObserver() {
            private Cancellable3 upstream;
            private boolean done;

            @Override
            public void onSubscribe(Cancellable3 disposable) {
                this.upstream = disposable;
                // The downstream receives the upstream's own handle, so cancelling from the
                // downstream cancels the source directly.
                downstream.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object t) {
                if (this.done) {
                    return;
                }
                // Only the first item gets through. done is set before the upstream is cancelled,
                // so anything that still arrives is dropped. For a source emitting 4, 5 and 6, the
                // downstream sees 4 and then onComplete.
                this.done = true;
                this.upstream.cancel();
                downstream.onNext(t);
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                if (this.done) {
                    return;
                }
                this.done = true;
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                if (this.done) {
                    return;
                }
                this.done = true;
                downstream.onComplete();
            }
        });
    }
}
