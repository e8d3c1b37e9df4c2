// Stands for the SDK's empty completable (t91): it completes at once.
package com.belrorix.camerakit.internal;

public final class t91 extends sj1 {
    public static final t91 a = new t91();

    private t91() {
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        observer.onSubscribe((Cancellable3) EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
