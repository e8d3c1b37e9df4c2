package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class RemoteApiSpecsRequestBuilder extends MessageWrapper2 {

    public RemoteApiSpecsRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
