// Stands for the camera SDK's stream-to-Maybe observer of CompositeSource kind 5 (its minified name is the one the
// tree's filtering SingleObserverAdapter holds); the behaviour is read from the call shape: the stream's only item is
// the Maybe's value, an empty stream ends it empty, and a second item is an error.
package com.belrorix.camerakit.internal;

public final class SingleElementMaybeObserver implements StreamObserver, Cancellable3 {
    public final MaybeObserver downstream;
    private Cancellable3 upstream;
    private Object value;
    private boolean done;

    public SingleElementMaybeObserver(MaybeObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Cancellable3 disposable) {
        if (DisposableHelper.d(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object item) {
        if (done) {
            return;
        }
        if (value != null) {
            done = true;
            upstream.cancel();
            downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        value = item;
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            Plugins.onError(error);
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        Object item = value;
        value = null;
        if (item == null) {
            downstream.onComplete();
        } else {
            downstream.onSuccess(item);
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public boolean isCancelled() {
        return upstream.isCancelled();
    }
}
