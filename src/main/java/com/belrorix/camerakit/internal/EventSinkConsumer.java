package com.belrorix.camerakit.internal;

import java.util.function.Consumer;

/**
 * The SDK's bridge from an extension's encoded business metrics to the metrics sink: each event's
 * bytes reach the sink as an ExtensionBusinessMetric stamped with the time it arrived.
 */
public final class EventSinkConsumer implements Consumer<byte[]> {
    public final ValueConsumer sink;

    public EventSinkConsumer(ValueConsumer sink) {
        this.sink = sink;
    }

    @Override
    public void accept(byte[] event) {
        sink.accept(new ExtensionBusinessMetric(System.currentTimeMillis(), event));
    }
}
