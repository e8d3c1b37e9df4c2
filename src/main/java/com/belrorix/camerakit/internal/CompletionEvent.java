// Stands for the camera SDK's event that a remote request ended: the request's id and when it ended (wall-clock
// milliseconds).
package com.belrorix.camerakit.internal;

public final class CompletionEvent extends TimedEvent {
    public final NonEmptyString id;

    public CompletionEvent(NonEmptyString id, long timestamp) {
        super(timestamp, null, null);
        this.id = id;
    }

    @Override
    public String toString() {
        return "CompletionEvent(id=" + id + ", timestamp=" + timestamp + ')';
    }
}
