package com.belrorix.camerakit.internal;

/**
 * Passes all three arguments to ParseException2 unchanged.
 */
public final class ProcessingException extends ParseException2 {
    public ProcessingException(String message, RuntimeException cause, boolean flag) {
        super(message, cause, flag);
    }
}
