// Stands for the SDK media player's video frame size that it reports to its analytics collector and listeners: width and height in pixels.
package com.belrorix.camerakit.internal;

public final class ImageSpec {
    public final int width;
    public final int height;

    public ImageSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
