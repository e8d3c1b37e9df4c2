// The SDK's full layout update sent to the lens core's input sink: offsets, size and scale together.
package com.belrorix.camerakit.internal;

public final class FullUpdate extends ValueBase {
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;
    public final float scale;

    public FullUpdate(int offsetX, int offsetY, int width, int height, float scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "FullUpdate(offsetX=" + offsetX + ", offsetY=" + offsetY + ", width=" + width + ", height=" + height + ", scale=" + scale + ")";
    }
}
