// The SDK's converter spec of one event queue: the event handler whose converter turns the queued events to bytes and back.
package com.belrorix.camerakit.internal;

public final class EventConverter {
    public final EventHandler handler;

    public EventConverter(EventHandler handler) {
        this.handler = handler;
    }
}
