// The SDK's converter of one event queue (LensDispatchFunction kind 1 reads it as the queue's serializer): the event
// handler's converter turns the queued events to bytes and back.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class EventConverter implements ObjectSerializer {
    public final EventHandler handler;

    public EventConverter(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object parse(byte[] bytes) {
        return handler.converter.deserialize(bytes);
    }

    @Override
    public void serialize(Object value, OutputStream outputStream) throws IOException {
        handler.converter.serialize(value, outputStream);
    }
}
