// Stands for the SDK's metric reporter that hands each event to the event sink and publishes its encoded bytes on a binary event source.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.metrics.BinaryEventSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BinaryEventForwarder implements ValueConsumer {
    public final BinaryEventSource source;
    public final Codec codec;
    public final ValueConsumer sink;

    public BinaryEventForwarder(BinaryEventSource source, Codec codec, ValueConsumer sink) {
        this.source = source;
        this.codec = codec;
        this.sink = sink;
    }

    @Override
    public void accept(Object event) {
        sink.accept(event);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            codec.serialize(event, bytes);
        } catch (IOException e) {
            // An event that can't be encoded still reached the sink; only its binary copy is lost.
            Plugins.onError(e);
            return;
        }
        source.publish(bytes.toByteArray());
    }
}
