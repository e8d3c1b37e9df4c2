/*
 * IOException whose message names the simple class and the message of the wrapped throwable, which
 * it also keeps as its cause.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class UnexpectedIoException extends IOException {
    public UnexpectedIoException(Throwable th) {
        super("Unexpected " + th.getClass().getSimpleName() + ": " + th.getMessage(), th);
    }
}
