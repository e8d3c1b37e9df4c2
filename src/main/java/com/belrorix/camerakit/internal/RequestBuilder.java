package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class RequestBuilder extends GeneratedMessageBuilder {

    public RequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
