package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable3 implements Disposable {
    public final AtomicReference reference;

    public AtomicDisposable3() {
        this.reference = new AtomicReference();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.reference);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.reference.get());
    }

    public AtomicDisposable3(int ignored) {
        this.reference = new AtomicReference(EmptySubscription2.INSTANCE);
    }
}
