package com.belrorix.camerakit.internal;

/**
 * Passes all three arguments to MediaParseException unchanged.
 */
public final class ProcessingException extends MediaParseException {
    public ProcessingException(String message, RuntimeException cause, boolean flag) {
        super(message, cause, flag);
    }
}
