// Stands for the camera SDK's adapter of an optional event sink (read from the call shape): the events it is given
// go on to the sink, and are dropped when there is none.
package com.belrorix.camerakit.internal;

public final class EventSinkAdapter implements ValueConsumer {
    public final ValueConsumer eventSink;

    public EventSinkAdapter(ValueConsumer eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void accept(Object event) {
        ValueConsumer sink = this.eventSink;
        if (sink != null) {
            sink.accept(event);
        }
    }
}
