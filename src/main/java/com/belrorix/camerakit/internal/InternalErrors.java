package com.belrorix.camerakit.internal;

/** The SDK's internal failures. */
public final class InternalErrors {
    private InternalErrors() {
    }

    /** A case the code has no branch for; the code tells which. */
    public static final class ErrorCode extends RuntimeException {
        public final int code;

        public ErrorCode(int code) {
            super("Error code " + code);
            this.code = code;
        }

        /** The error with its own message; the byte only tells this form apart. */
        public ErrorCode(String message, int code, byte marker) {
            super(message);
            this.code = code;
        }
    }
}
