// Stands for the SDK's image-processor input that carries a still bitmap: the frame input and the bitmap image it was made from.
package com.belrorix.camerakit.internal;

public abstract class BitmapFrameInput implements ImageProcessing.Input {
    public final WithBitmap image;

    protected BitmapFrameInput(WithBitmap image) {
        this.image = image;
    }
}
