// The SDK's inner observer of a FlatMapObserver's Single sources (kind 1): hands the value or error on to the parent.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleInnerObserver extends AtomicReference<sa2> implements an1, Disposable {
    private static final sa2 DISPOSED = new sa2() {
        @Override
        public void c() {
        }

        @Override
        public boolean x() {
            return true;
        }
    };

    public final int kind;
    public final Object parent;

    public SingleInnerObserver(Object parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void g(sa2 disposable) {
        // Set once: a second upstream, or one arriving after disposal, is disposed at once.
        if (!compareAndSet(null, disposable)) {
            disposable.c();
        }
    }

    @Override
    public void c_3(Object value) {
        InnerSubscriber4.innerSuccess((FlatMapObserver) this.parent, this, value);
    }

    @Override
    public void e(Throwable error) {
        FlatMapObserver parent = (FlatMapObserver) this.parent;
        ((CompositeDisposable) parent.disposables).delete(this);
        parent.onError(error);
    }

    @Override
    public void dispose() {
        sa2 current = getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.c();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DISPOSED;
    }
}
