// Stands for the SDK reactive layer's cancellable that does nothing (NoOpCancellable): an emitter given it
// runs nothing more when cancelled.
package com.belrorix.camerakit.internal;

public enum NoOpCancellable implements Cancellable, Cancellable3 {
    INSTANCE;

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
