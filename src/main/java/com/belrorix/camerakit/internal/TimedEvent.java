package com.belrorix.camerakit.internal;

/**
 * The camera SDK's timed lens event: when it happened and which lens was active and coming up.
 */
public class TimedEvent {
    public final long timestamp;
    public final String activeLensId;
    public final String upcomingLensId;

    public TimedEvent(long timestamp, String activeLensId, String upcomingLensId) {
        this.timestamp = timestamp;
        this.activeLensId = activeLensId;
        this.upcomingLensId = upcomingLensId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
