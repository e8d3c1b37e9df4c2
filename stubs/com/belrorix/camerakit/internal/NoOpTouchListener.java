// Stands for the camera SDK's default of its CameraCallback extension point: the one shared value its component
// registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class NoOpTouchListener implements CameraCallback {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    private NoOpTouchListener() {
    }
}
