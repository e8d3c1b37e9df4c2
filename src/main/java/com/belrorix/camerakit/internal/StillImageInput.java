// Stands for the camera SDK's still-image input of the image processor: a frame input that carries one still frame, its
// rotation, mirroring, and the flag its one user (BitmapCropRunnable) reads as outputRotation and hands to BitmapRequest's
// allowDownscaling.
package com.belrorix.camerakit.internal;

import imaging.FrameInput;

public abstract class StillImageInput implements FrameInput {
    public final ImageFrame frame;
    public final int rotation;
    public final boolean mirrored;
    public final boolean outputRotation;

    protected StillImageInput(ImageFrame frame, int rotation, boolean mirrored, boolean outputRotation) {
        this.frame = frame;
        this.rotation = rotation;
        this.mirrored = mirrored;
        this.outputRotation = outputRotation;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotation;
    }

    @Override
    public boolean isMirrored() {
        return this.mirrored;
    }
}
