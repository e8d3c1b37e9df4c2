// Stands for the SDK's GL error: an EGL or GL command that failed, named with its error.
package com.belrorix.camerakit.internal;

public final class GlException extends RuntimeException {
    public GlException(String message) {
        super(message);
    }
}
