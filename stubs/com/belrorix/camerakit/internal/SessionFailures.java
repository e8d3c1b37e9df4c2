// Stands for the camera SDK's session failure types that its error reporter sorts errors by.
package com.belrorix.camerakit.internal;

public final class SessionFailures {

    private SessionFailures() {
    }

    /** The session's API token was refused. */
    public static final class Unauthorized extends RuntimeException {
        public Unauthorized(String message) {
            super(message);
        }
    }

    /** The session's graphics (GL) setup or rendering failed. */
    public static final class GraphicsFailure extends RuntimeException {
        public GraphicsFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
