// The camera SDK's lens errors reported to the app: a lens failure, an internal init error, a failed request (library load).
package com.belrorix.camerakit.internal;

public final class LensExceptions {
    private LensExceptions() {
    }

    public static final class LensFailureException extends RuntimeException {
        public LensFailureException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class LensInitException extends RuntimeException {
        public LensInitException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class LensRequestException extends RuntimeException {
        public LensRequestException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
