// Stands for the camera SDK's holder of the camera frames stream that the legal-prompt flow maps into its last-frames stream.
package com.belrorix.camerakit.internal;

public final class FrameSourceHolder {
    public final Observable3 frames;

    public FrameSourceHolder(Observable3 frames) {
        this.frames = frames;
    }
}
