// Stands for the SDK media session's metadata; sessions carry none, so there is only the empty value.
package com.belrorix.camerakit.internal;

public final class SessionMetadata {
    public static final SessionMetadata EMPTY = new SessionMetadata();

    private SessionMetadata() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionMetadata;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
