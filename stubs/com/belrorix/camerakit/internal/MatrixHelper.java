// Stands for the SDK's texture-matrix helper: centre-crops a frame of the given size to an aspect ratio, optionally mirrored.
package com.belrorix.camerakit.internal;

public final class MatrixHelper {
    private MatrixHelper() {
    }

    /**
     * Scales the holder's texture matrix about the frame centre so that only the centred part of
     * the width x height frame with the aspect aspectWidth:aspectHeight is sampled; the flags
     * mirror the result horizontally or vertically.
     */
    public static void applyCrop(MatrixHolder holder, float aspectWidth, float aspectHeight, boolean mirrorX, int width, int height, boolean mirrorY) {
        float frameAspect = (float) width / height;
        float targetAspect = aspectWidth / aspectHeight;
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        if (frameAspect > targetAspect) {
            scaleX = targetAspect / frameAspect;
        } else {
            scaleY = frameAspect / targetAspect;
        }
        if (mirrorX) {
            scaleX = -scaleX;
        }
        if (mirrorY) {
            scaleY = -scaleY;
        }
        holder.translate(0.5F, 0.5F);
        float[] scale = new float[16];
        android.opengl.Matrix.setIdentityM(scale, 0);
        android.opengl.Matrix.scaleM(scale, 0, scaleX, scaleY, 1.0F);
        holder.multiply(scale);
        holder.translate(-0.5F, -0.5F);
    }
}
