package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * The SDK's lens-requests event: the lens requests sent, with the elapsed-realtime nanoseconds
 * (for ordering) and the wall-clock milliseconds (the timestamp) at which they went out.
 */
public final class LensRequestsEvent {
    public final List requests;
    public final long elapsedRealtimeNanos;
    public final long timestamp;

    public LensRequestsEvent(List requests, long elapsedRealtimeNanos, long timestamp) {
        this.requests = requests;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "LensRequestsEvent(requests=" + this.requests + ", elapsedRealtimeNanos=" + this.elapsedRealtimeNanos + ", timestamp=" + this.timestamp + ")";
    }
}
