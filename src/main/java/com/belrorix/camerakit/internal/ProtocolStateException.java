/*
 * IllegalStateException subtype that passes its message and cause unchanged to the superclass.
 */
package com.belrorix.camerakit.internal;

public final class ProtocolStateException extends IllegalStateException {
    public ProtocolStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
