// Stands for the SDK's scheduled cancellation: when it runs, it cancels the handle it holds.
package com.belrorix.camerakit.internal;

public final class ScheduledCancel {
    public final Cancellable handle;

    public ScheduledCancel(Cancellable handle) {
        this.handle = handle;
    }
}
