package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Thrown when media data can't be parsed; malformed tells bad content from an unsupported format.
 */
public class ParseException2 extends IOException {
    public final boolean malformed;

    public ParseException2(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        this.malformed = malformed;
    }
}
