// Stands for the camera SDK's handled-error event that ErrorReporter publishes to its event sink; the fields
// are read from the call shape (time, error category, the failing lens's id if any, the error's message).
package com.belrorix.camerakit.internal;

public final class ErrorEvent {
    public final long timestamp;
    public final String category;
    public final String lensId;
    public final String message;

    public ErrorEvent(long timestamp, String category, String lensId, String message) {
        this.timestamp = timestamp;
        this.category = category;
        this.lensId = lensId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorEvent(timestamp=" + timestamp + ", category=" + category + ", lensId=" + lensId + ", message=" + message + ')';
    }
}
