package com.belrorix.camerakit.internal;

/**
 * Receives tagged events as well as done, cancel and close notifications.
 */
public interface EventSink {
    void onEvent(TaggedDelegate delegate);

    void onDone();

    void onCancel(Metadata metadata);

    void onClose(Status2 status, Trailers trailers, Metadata metadata);
}
