package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Thrown when the bytes of a protocol message don't parse.
 */
public class InvalidMessageException extends IOException {

    /** Read by callers before they throw, so that this class is initialized first. */
    public static int code;

    public InvalidMessageException(String message) {
        super(message);
    }
}
