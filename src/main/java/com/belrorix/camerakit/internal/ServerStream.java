// Stands for the wire server's side of an in-process call stream: its listener, the close waiting to be told, and the messages delivered to it (DispatchTask kinds 7, 8, 16).
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public final class ServerStream {
    public static final StreamDefaults DEFAULTS = new StreamDefaults();

    public final EventSink listener;
    public final ArrayDeque<StreamMessage> messages = new ArrayDeque<>();
    /** The status, trailers and metadata of the close waiting to be told to the listener. */
    public Triple pendingClose;
    public boolean closed;

    public ServerStream(EventSink listener) {
        this.listener = listener;
    }

    /** Keeps a message for the stream's reader while the stream is open. */
    public void deliver(StreamMessage message) {
        if (closed) {
            return;
        }
        synchronized (messages) {
            messages.add(message);
        }
    }
}
