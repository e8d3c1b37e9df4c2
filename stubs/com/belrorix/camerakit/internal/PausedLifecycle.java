// The SDK's lifecycle state while the camera session is paused.
package com.belrorix.camerakit.internal;

public final class PausedLifecycle extends Lifecycle {
    public static final PausedLifecycle INSTANCE = new PausedLifecycle();

    private PausedLifecycle() {
    }

    @Override
    public String toString() {
        return "Paused";
    }
}
