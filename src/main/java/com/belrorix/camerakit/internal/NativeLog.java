package com.belrorix.camerakit.internal;

/**
 * The SDK's log line from the lens engine: its native level and its message.
 */
public final class NativeLog {
    public final int level;
    public final String message;

    public NativeLog(int level, String message) {
        this.level = level;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "NativeLog(level=" + this.level + ", message=" + this.message + ")";
    }
}
