package com.belrorix.camerakit.internal;

/**
 * The SDK's media event source: the sink that takes the media events (items and their payloads).
 */
public final class MediaEventSource {
    public final ValueConsumer sink;

    public MediaEventSource(ValueConsumer sink) {
        this.sink = sink;
    }
}
