// The SDK's layout event for the lens core's input: the view's offsets, size and scale.
package com.belrorix.camerakit.internal;

public final class CacheEvent extends AbstractBase {
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;
    public final float scale;

    public CacheEvent(int offsetX, int offsetY, int width, int height, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "CacheEvent(offsetX=" + offsetX + ", offsetY=" + offsetY + ", width=" + width + ", height=" + height + ", scale=" + scale + ")";
    }
}
