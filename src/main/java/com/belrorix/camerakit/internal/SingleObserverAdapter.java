// The SDK's filtering observer: passes on the items its predicate accepts (merged class; kind 0 is the
// filter that MappingObserver subscribes for Observable3.filter).
package com.belrorix.camerakit.internal;

public final class SingleObserverAdapter implements StreamObserver {
    public final StreamObserver downstream;
    public final Predicate predicate;
    public final int kind;
    public Cancellable3 upstream;
    public boolean done;

    public SingleObserverAdapter(StreamObserver downstream, Predicate predicate, int kind) {
        this.downstream = downstream;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Cancellable3 disposable) {
        this.upstream = disposable;
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object t) {
        if (this.done) {
            return;
        }
        boolean pass;
        try {
            pass = this.predicate.test(t);
        } catch (Throwable error) {
            // A throwing predicate ends the stream: the upstream is cancelled and the error goes down.
            this.upstream.cancel();
            onError(error);
            return;
        }
        if (pass) {
            this.downstream.onNext(t);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            Plugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }
}
