// The SDK's lens-processor errors; WrappedIoFailureException re-reports an I/O failure of the lens processor.
package com.belrorix.camerakit.internal;

public final class ProcessorExceptions {

    private ProcessorExceptions() {
    }

    public static final class WrappedIoFailureException extends RuntimeException {

        public WrappedIoFailureException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
