package com.belrorix.camerakit.internal;

/**
 * Receives tagged events as well as done, cancel and close notifications.
 */
public interface EventSink {
    void onEvent(TaggedDelegate delegate);

    void onDone();

    void onCancel(Metadata metadata);

    void onClose(RpcStatus status, Trailers trailers, Metadata metadata);

    /** Told when the stream can take more messages; a sink that doesn't send ignores it. */
    default void onReady() {
    }
}
