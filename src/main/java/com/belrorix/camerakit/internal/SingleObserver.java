package com.belrorix.camerakit.internal;

/**
 * Receives one subscription, then either onSuccess or onError. It is the SDK's single observer an1
 * under its readable names, so every single (Observable4) can be subscribed with it.
 */
public interface SingleObserver extends an1 {
    void onSubscribe(Disposable disposable);

    /** The subscription as a cancellable handle: taken as the plain disposable it also is. */
    default void onSubscribe(Cancellable3 disposable) {
        onSubscribe((Disposable) disposable);
    }
    void onError(Throwable error);
    void onSuccess(Object obj);

    @Override
    default void g(sa2 disposable) {
        onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposable.c();
            }

            @Override
            public boolean isDisposed() {
                return disposable.x();
            }
        });
    }

    @Override
    default void c_3(Object value) {
        onSuccess(value);
    }

    @Override
    default void e(Throwable error) {
        onError(error);
    }
}
