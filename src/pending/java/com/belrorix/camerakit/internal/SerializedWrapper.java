package com.belrorix.camerakit.internal;

public final class SerializedWrapper extends DelegatingExtractor {

    public SerializedWrapper(LiteMessage message) {
        super(message);
    }
}
