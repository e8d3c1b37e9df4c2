// The SDK's create-emitter base: holds the current upstream handle of one subscription; setting a new one releases the old.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Emitter extends AtomicReference implements Disposable {

    /** Delivers one value to this subscription's observer. */
    public abstract void emit(Object value);

    /** Ends this subscription's stream normally. */
    public abstract void complete();

    /** Ends this subscription's stream with an error. */
    public abstract void fail(Throwable error);

    /** Hands the subscription a cancellable that runs when it is disposed or replaced. */
    public void setCancellable(Cancellable cancellable) {
        DisposableHelper.set(this, cancellable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
