/*
 * Throwable whose fillInStackTrace returns itself without recording frames, so instances carry no
 * stack trace.
 */
package com.belrorix.camerakit.internal;

public final class StacklessException extends Throwable {
    public StacklessException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
