// Stands for the SDK's empty Maybe: each subscriber is told it completed, with no value.
package com.belrorix.camerakit.internal;

public final class EmptyStream extends Deferred {
    public static final EmptyStream INSTANCE = new EmptyStream();

    private EmptyStream() {
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        observer.onSubscribe(DisposableHelper.DISPOSED);
        observer.onComplete();
    }
}
