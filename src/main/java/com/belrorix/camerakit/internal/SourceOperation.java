// Stands for the camera SDK's default-if-empty operator of a maybe (merged by kind; kind 4): the source's value
// when it has one, else the default value; errors pass on.
package com.belrorix.camerakit.internal;

public final class SourceOperation extends MaybeSource {
    public final int kind;
    public final MaybeSource source;
    public final Object defaultValue;

    public SourceOperation(int kind, MaybeSource source, Object defaultValue) {
        this.kind = kind;
        this.source = source;
        this.defaultValue = defaultValue;
    }

    /** This operation as a source its merging callers take, which always gives one value. */
    public final MaybeSource toObservable() {
        return this;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onSuccess(defaultValue);
            }
        });
    }
}
