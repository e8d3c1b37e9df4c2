// The SDK's lifecycle state while the camera session is active (resumed).
package com.belrorix.camerakit.internal;

public final class ActiveLifecycle extends Lifecycle {
    public static final ActiveLifecycle INSTANCE = new ActiveLifecycle();

    private ActiveLifecycle() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
