package com.belrorix.camerakit.internal;

/** Thrown when a combined or averaged array holds a null element. */
public final class NullElementException extends NullPointerException {
    public NullElementException() {
        super();
    }
}
