// Stands for the camera SDK's render request: one camera frame's texture, its transforms and sizes, as the frame renderer asks the core's render cache for it.
package com.belrorix.camerakit.internal;

public final class RenderRequest {
    public final int textureId;
    public final int textureTarget;
    public final long timestamp;
    public final float[] inputMatrix;
    public final float[] outputMatrix;
    public final int frameWidth;
    public final int frameHeight;
    public final int targetWidth;
    public final int targetHeight;
    public final float scaleX;
    public final float scaleY;
    public final int rotation;
    public final boolean frontFacing;
    public final CameraMode cameraMode;

    public RenderRequest(int textureId, int textureTarget, long timestamp, float[] inputMatrix, float[] outputMatrix, int frameWidth, int frameHeight, int targetWidth, int targetHeight, float scaleX, float scaleY, int rotation, boolean frontFacing, CameraMode cameraMode) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        this.timestamp = timestamp;
        this.inputMatrix = inputMatrix;
        this.outputMatrix = outputMatrix;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.frontFacing = frontFacing;
        this.cameraMode = cameraMode;
    }
}
