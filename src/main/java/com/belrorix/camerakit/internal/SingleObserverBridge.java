// The SDK's minified single observer (an1) seen as a SingleObserver: hands each call on under the an1 names,
// for the single subjects whose subscribe works on SingleObserver.
package com.belrorix.camerakit.internal;

public final class SingleObserverBridge implements SingleObserver {
    public final an1 observer;

    public SingleObserverBridge(an1 observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.g(new sa2() {
            @Override
            public void c() {
                disposable.dispose();
            }

            @Override
            public boolean x() {
                return disposable.isDisposed();
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        observer.e(error);
    }

    @Override
    public void onSuccess(Object obj) {
        observer.c_3(obj);
    }

    @Override
    public void g(sa2 disposable) {
        observer.g(disposable);
    }
}
