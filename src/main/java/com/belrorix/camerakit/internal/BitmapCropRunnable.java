/*
 * Crops a still-image bitmap to the aspect ratio of the processor's current output size, then runs
 * it through the renderer's processor and passes the result to the frame's callback. run first
 * makes the render context's EGL surface current. It then derives a mirror flag and a 0 or 180
 * degree rotation from the flag set, and takes the fitting aspect ratio from
 * sourceFrame.currentSize, swapping width and height for quarter turns. Next it computes a centred
 * crop with even dimensions and sends a BitmapRequest to the processor. The callback receives the
 * processed bitmap, or null when the result carries none.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import j$.util.Objects;

import java.util.Set;

public final class BitmapCropRunnable implements Runnable {

    public final LensCoreImageProcessor sourceFrame;
    public final StillImageInput frameSpec;
    public final Set flags;
    public final int rotation;
    public final LensCoreImageProcessor cropRotateFrame;
    
    public BitmapCropRunnable(LensCoreImageProcessor cropRotateFrame, StillImageInput frameSpec, Set flags, int rotation, LensCoreImageProcessor sourceFrame) {
        this.cropRotateFrame = cropRotateFrame;
        this.frameSpec = frameSpec;
        this.flags = flags;
        this.rotation = rotation;
        this.sourceFrame = sourceFrame;
    }

    @Override
    public final void run() {
        LensCoreImageProcessor processor = this.sourceFrame;
        RenderContext renderContext = cropRotateFrame.surfaceHolder;
        // Binds the render surface on this thread before the processor call further down, which
        // runs in that context.
        renderContext.eglWrapper.makeCurrent(renderContext.surface);
        StillImageInput spec = frameSpec;
        ImageFrame frame = spec.frame;
        boolean mirrorFlag = flags.contains(RotationFlag.MIRROR);
        boolean rotate180 = flags.contains(RotationFlag.ROTATE_180);
        int baseRotation = rotate180 ? 180 : 0;
        boolean flipped = false;
        // Normalises into 0..359; with ROTATE_180 set, (180 % 360 + 360) % 360 gives 180,
        // otherwise 0.
        int computedRotation = (baseRotation % 360 + 360) % 360;
        // Mirroring is the XOR of the spec's own flag, MIRROR and ROTATE_180; for example
        // mirrored=true, MIRROR absent, ROTATE_180 present gives true ^ (false ^ true) = false.
        if (spec.mirrored ^ (mirrorFlag ^ rotate180)) {
            flipped = true;
        }
        boolean mirror = flipped;
        float width;
        int height;
        // For 90 or 270 degrees the output dimensions swap, so a 1920x1080 size becomes 1080 wide
        // by 1920 high, a ratio of 0.5625.
        if (rotation % 180 != 0) {
            Size size = sourceFrame.currentSize;
            width = size.height;
            height = size.width;
        } else {
            Size size = sourceFrame.currentSize;
            width = size.width;
            height = size.height;
        }
        float fittingAspectRatio = width / ((float) height);
        // Since frame is declared as ImageFrame, this is false only when frame is null, which ends
        // in the exception at the bottom.
        boolean isImageFrame = frame instanceof ImageFrame;
        CropRect crop;
    
        if (isImageFrame) {
            Bitmap src = frame.bitmap;
            int width2 = src.getWidth();
            int height2 = src.getHeight();
            float inputAspectRatio = ((float) width2) / ((float) height2);
            // Ratios within 0.002 count as equal, and the whole bitmap is used uncropped.
            if (Math.abs(inputAspectRatio - fittingAspectRatio) < 0.002f) {
                crop = new CropRect(0, 0, width2, height2);
            } else {
                // A factor above 1 means the input is wider than the target, so only the width
                // shrinks; below 1, only the height shrinks. For example, 4000x3000 (1.333) into
                // 0.5625 gives a factor of 2.370 and a width factor of 0.421875.
                float adjustFactor = inputAspectRatio / fittingAspectRatio;
                float cropWidthFactor = Math.min(1.0f / adjustFactor, 1.0f);
                float cropHeightFactor = Math.min(adjustFactor, 1.0f);
                    
                // Dividing and multiplying by 2 rounds down to an even size; in the example, 4000
                // * 0.421875 = 1687.5 becomes 1686, while the height stays 3000.
                int cropWidth = ((int) (((float) width2) * cropWidthFactor)) / 2 * 2;
                int cropHeight = ((int) (((float) height2) * cropHeightFactor)) / 2 * 2;

                // Centres the crop, so the example gives left (4000 - 1686) / 2 = 1157 and right
                // 2843.
                int left = (width2 - cropWidth) / 2;
                int top = (height2 - cropHeight) / 2;
                int right = left + cropWidth;
                int bottom = top + cropHeight;
                    
                crop = new CropRect(left, top, right, bottom);
            }

            MediaUtils[] tags = ErrorReporterHolder.TAGS;
            frame.toString();
            crop.toString();
            Objects.toString(sourceFrame.currentSize);
            Logger2.logWarn("LensCoreImageProcessor");
            if (isImageFrame) {
                Bitmap input = frame.bitmap;
                long timestampNanos = frame.timestampNanos;
                BitmapRequest request = new BitmapRequest(input, rotation, mirror, timestampNanos, crop, computedRotation, spec.outputRotation);
                ProcessingResult processingResult = (ProcessingResult) this.sourceFrame.pipelineScope.renderer.getProcessor().process(request);
                // Results that are not WithBitmap reach the callback as null, so the callback must
                // accept null.
                Bitmap processedBitmap = processingResult instanceof WithBitmap ? ((WithBitmap) processingResult).bitmap : null;
                frame.callback.accept(processedBitmap);
                return;
            }
            throw new IllegalArgumentException("Unexpected image processor input " + frame);
        }
        throw new IllegalArgumentException("Unexpected frame " + this.sourceFrame);
    }  
}
