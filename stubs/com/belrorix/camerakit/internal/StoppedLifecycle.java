// The SDK's lifecycle state while the camera session is stopped.
package com.belrorix.camerakit.internal;

public final class StoppedLifecycle extends Lifecycle {
    public static final StoppedLifecycle INSTANCE = new StoppedLifecycle();

    private StoppedLifecycle() {
    }

    @Override
    public String toString() {
        return "Stopped";
    }
}
