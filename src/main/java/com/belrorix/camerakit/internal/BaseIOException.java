/*
 * Abstract IOException base carrying a static default code of zero.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public abstract class BaseIOException extends IOException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
