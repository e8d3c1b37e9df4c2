// The SDK's Maybe observer seen also under its minified form (do2: g/c_3/e/d), as SingleObserverBridge does for an1:
// each call goes on to the wrapped MaybeObserver, so parts written on either form can hand it on.
package com.belrorix.camerakit.internal;

public final class MaybeObserverBridge implements MaybeObserver, do2 {
    public final MaybeObserver observer;

    public MaybeObserverBridge(MaybeObserver observer) {
        this.observer = observer;
    }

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
        observer.onComplete();
    }

    @Override
    public void g(sa2 disposable) {
        observer.onSubscribe(disposable instanceof Cancellable3 ? (Cancellable3) disposable : new Cancellable3() {
            @Override
            public void cancel() {
                disposable.c();
            }

            @Override
            public boolean isCancelled() {
                return disposable.x();
            }
        });
    }

    @Override
    public void c_3(Object value) {
        observer.onSuccess(value);
    }

    @Override
    public void e(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void d() {
        observer.onComplete();
    }
}
