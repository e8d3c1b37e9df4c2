/*
 * Unchecked exception, with or without a message; both constructors defer to RuntimeException.
 */
package com.belrorix.camerakit.internal;

public final class MissingBackpressureException extends RuntimeException {
    public MissingBackpressureException() {
    }

    public MissingBackpressureException(String message) {
        super(message);
    }
}
