// Stands for the camera SDK's still-image frame that a lens processes once: the bitmap, when it was taken, and the consumer that gets the processed bitmap (null when processing gave none).
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import com.belrorix.camerakit.common.Consumer;

public final class ImageFrame {
    public final Bitmap bitmap;
    public final long timestampNanos;
    public final Consumer callback;

    public ImageFrame(Bitmap bitmap, long timestampNanos, Consumer callback) {
        this.bitmap = bitmap;
        this.timestampNanos = timestampNanos;
        this.callback = callback;
    }
}
