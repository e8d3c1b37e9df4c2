package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Thrown when the bytes of a protocol message don't parse.
 */
public class InvalidMessageException extends IOException {

    public InvalidMessageException(String message) {
        super(message);
    }
}
