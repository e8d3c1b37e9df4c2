package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Thrown when media data can't be parsed; malformed tells bad content from an unsupported format.
 */
public class MediaParseException extends IOException {
    public final boolean malformed;

    public MediaParseException(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        this.malformed = malformed;
    }
}
