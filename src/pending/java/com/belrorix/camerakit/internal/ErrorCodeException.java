/*
 * IOException that wraps a CauseException and carries the fixed errorCode set by its single
 * constructor.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException(CauseException cause) {
        super(cause);
        this.errorCode = 6001;
    }
}
