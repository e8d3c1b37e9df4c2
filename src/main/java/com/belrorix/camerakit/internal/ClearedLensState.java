// Stands for the camera SDK's idle lens state after the lens is cleared: no lens is applied.
package com.belrorix.camerakit.internal;

public final class ClearedLensState extends LensState {
    public static final ClearedLensState INSTANCE = new ClearedLensState();

    private ClearedLensState() {
    }
}
