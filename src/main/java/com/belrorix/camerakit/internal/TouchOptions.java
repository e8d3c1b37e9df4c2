package com.belrorix.camerakit.internal;

/** The camera SDK's touch options of a lens's touch view: whether the lens takes touch input. */
public final class TouchOptions {
    public final boolean touchSupported;

    public TouchOptions(boolean touchSupported) {
        this.touchSupported = touchSupported;
    }
}
