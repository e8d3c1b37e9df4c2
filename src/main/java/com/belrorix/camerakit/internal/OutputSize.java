// Stands for the SDK renderer's output size: the surface's pixel size, its GL viewport and the GL checker used while drawing into it.
package com.belrorix.camerakit.internal;

public final class OutputSize {
    public final int width;
    public final int height;
    public final int[] viewport;
    public final GlErrorChecker glErrorChecker;

    public OutputSize(int width, int height, GlErrorChecker glErrorChecker) {
        this.width = width;
        this.height = height;
        this.viewport = new int[] {0, 0, width, height};
        this.glErrorChecker = glErrorChecker;
    }
}
