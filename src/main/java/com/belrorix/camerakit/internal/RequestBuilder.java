package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class RequestBuilder extends MessageWrapper2 {

    public RequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
