// Stands for the SDK's handle of one registered callback: the registry holds it until its emitter cancels it.
package com.belrorix.camerakit.internal;

public final class CallbackHandle implements Cancellable {
    public volatile boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
