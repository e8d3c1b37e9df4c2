/*
 * Checked exception that wraps a failure cause together with a message.
 */
package com.belrorix.camerakit.internal;

public final class CodecException extends Exception {
    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
