package com.belrorix.camerakit.internal;

// The SDK's event reporters are read both as ValueConsumer and as OutputSink (same job, two names): publish is accept.
public interface ValueConsumer extends OutputSink {

    void accept(Object obj);

    default void publish(Object event) {
        accept(event);
    }
}
