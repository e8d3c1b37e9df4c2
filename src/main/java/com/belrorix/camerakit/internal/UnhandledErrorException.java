package com.belrorix.camerakit.internal;

/**
 * Wraps an error that reached a consumer with no error handler of its own.
 */
public final class UnhandledErrorException extends RuntimeException {

    public UnhandledErrorException(Throwable cause) {
        super("The error was not handled: no error handler was given to subscribe", cause);
    }
}
