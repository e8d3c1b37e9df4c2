// Stands for the camera SDK's lens status: the states a lens goes through while it loads.
package com.belrorix.camerakit.internal;

public final class LensStatus {
    private LensStatus() {
    }

    public enum State {
        LOADING,
        LOADED
    }
}
