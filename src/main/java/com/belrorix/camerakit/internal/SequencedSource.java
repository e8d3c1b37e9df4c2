// Stands for the camera SDK's sequencing of two single-value sources (TaskDispatcher3 kind 13); the behaviour is read
// from the call shape: the first source runs, then the second step, a mapper of the first's value (a Function3) or a
// source that runs once the first has ended (a MaybeSource); the result is the second step's.
package com.belrorix.camerakit.internal;

public final class SequencedSource extends Deferred {
    public final MaybeSource first;
    public final Object second;

    public SequencedSource(MaybeSource first, Function3 second, int kind) {
        this.first = first;
        this.second = second;
    }

    public SequencedSource(MaybeSource first, MaybeSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribeActual(final MaybeObserver observer) {
        final CompositeDisposable handle = new CompositeDisposable();
        observer.onSubscribe(handle);
        this.first.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handle.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                next(observer, value, handle);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                if (second instanceof MaybeSource) {
                    next(observer, null, handle);
                } else {
                    observer.onComplete();
                }
            }
        });
    }

    void next(final MaybeObserver observer, Object value, final CompositeDisposable handle) {
        MaybeSource source;
        try {
            source = second instanceof Function3 ? (MaybeSource) ((Function3) second).apply(value) : (MaybeSource) second;
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        source.subscribe(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                handle.add(disposable);
            }

            @Override
            public void onSuccess(Object result) {
                observer.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
