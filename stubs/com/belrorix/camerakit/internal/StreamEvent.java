// Stands for the SDK's wire-server event that hands one message to a stream: the stream's holder and the message.
package com.belrorix.camerakit.internal;

public final class StreamEvent {
    public final Object holder;
    public final Object message;

    public StreamEvent(Object holder, Object message) {
        this.holder = holder;
        this.message = message;
    }
}
