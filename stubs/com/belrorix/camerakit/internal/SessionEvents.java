// Stands for the SDK's session signals: the events about a session's resources that its observers are handed, and the error that tells a session it was closed.
package com.belrorix.camerakit.internal;

public final class SessionEvents {
    private SessionEvents() {
    }

    /** An event about one of a session's resources. */
    public interface ResourceEvent {
    }

    /** The error a session's streams end with once the session is closed. */
    public static final class ClosedSignal extends RuntimeException {
        public ClosedSignal() {
            super("Session closed");
        }
    }
}
