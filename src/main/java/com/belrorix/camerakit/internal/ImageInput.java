// The SDK's image handed to a lens as its external input (a bitmap, ...), with the camera frame source and the flags its renderer reads.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

public abstract class ImageInput implements ProcessingResult {

    /** The input's image format as its int-enum value (1 to 4); a bitmap input is the first. */
    public int format() {
        return 1;
    }

    /** A camera texture that frames arrive on. */
    public interface FrameSource {
        ImageProcessor.Input.Frame readFrame();

        boolean isFrontFacing();

        void attachTexture(int textureId);

        int getWidth();

        int getHeight();
    }

    /** How the frame is mirrored before rendering. */
    public enum TransformFlag {
        HORIZONTAL_FLIP,
        VERTICAL_FLIP
    }

    /** What the frame's orientation follows. */
    public enum OrientationFlag {
        ROTATION_LOCKED
    }
}
