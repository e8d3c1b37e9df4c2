/*
 * Exception type whose three constructors pass a message, a cause, or both straight to its
 * superclass.
 */
package com.belrorix.camerakit.internal;

public final class ImageLoadException2 extends com.bumptech.glide.k {
    public ImageLoadException2(String message) {
        super(message);
    }

    public ImageLoadException2(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ImageLoadException2(Throwable throwable) {
        super(throwable);
    }
}
