package com.belrorix.camerakit.internal;

/** Shared markers and functions of the SDK, selected by kind. */
public final class CameraKitFunctions {
    /** Marks a lazy value that has not been computed yet. */
    public static final CameraKitFunctions DEFAULT = new CameraKitFunctions(0);

    public final int kind;

    public CameraKitFunctions(int kind) {
        this.kind = kind;
    }
}
