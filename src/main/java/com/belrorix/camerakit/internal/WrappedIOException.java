/*
 * Carries an IOException as an unchecked cause and in two fields: a fixed one and a mutable
 * current one.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException ioException;
    public IOException currentIoException;

    public WrappedIOException(IOException iOException) {
        super(iOException);
        this.ioException = iOException;
        this.currentIoException = iOException;
    }
}
