/*
 * Packs one cleanup action into a Closeable, where kind picks what close does to target. The two
 * must match, or the cast in close throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class CloseableAction implements Closeable {
    public final int kind;
    public final Object target;

    public CloseableAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void close() {
        // Kinds 0 to 3 have their own case, and any other value, negative ones included, disposes
        // target as a DisposableReference.
        switch (this.kind) {
            case 0:
                AudioConsumerHolder audioConsumerHolder = (AudioConsumerHolder) this.target;
                Intrinsics.checkNotNullParameter(audioConsumerHolder, "$onFrameAvailableConsumer");
                // Replaces the holder's consumer with a fresh TypeDispatchConsumer built from 0
                // rather than clearing it.
                audioConsumerHolder.value = new TypeDispatchConsumer(0);
                return;
            case 1:
                ObjectHelper.closeResource((ResourceHandle) this.target);
                return;
            case 2:
                Disposable disposable = (Disposable) this.target;
                Intrinsics.checkNotNullParameter(disposable, "$this_toCloseable");
                disposable.dispose();
                return;
            case 3:
                FrameListenerHolder holder = (FrameListenerHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "");
                // The compare-and-set detaches the listener at most once, so a repeated or
                // concurrent close returns without touching it.
                if (holder.listening.compareAndSet(true, false)) {
                    holder.surfaceTexture.setOnFrameAvailableListener(null);
                    return;
                }
                return;
            default:
                DisposableHelper.dispose((DisposableReference) this.target);
                return;
        }
    }
}
