package com.belrorix.camerakit.internal;

/**
 * The SDK's camera preview state change: whether the preview is now visible.
 */
public final class PreviewStateChange {
    public final boolean visible;

    public PreviewStateChange(boolean visible) {
        this.visible = visible;
    }
}
