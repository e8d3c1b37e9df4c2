/*
 * Throwable subtype extending com.bumptech.glide.k; each constructor passes its message, its cause
 * or both straight to that parent.
 */
package com.belrorix.camerakit.internal;

public final class ImageLoadException extends com.bumptech.glide.k {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageLoadException(Throwable cause) {
        super(cause);
    }
}
