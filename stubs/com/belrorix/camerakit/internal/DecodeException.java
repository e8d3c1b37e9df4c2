// The SDK's wire-format error: bytes that don't parse as the expected message.
package com.belrorix.camerakit.internal;

public class DecodeException extends IllegalArgumentException {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
