// Stands for the SDK's reactive link handle (minified): holds the current upstream handle of one subscription; disposing it disposes that handle.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletionLatch extends AtomicReference implements Disposable {
    public final int kind;

    public CompletionLatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
