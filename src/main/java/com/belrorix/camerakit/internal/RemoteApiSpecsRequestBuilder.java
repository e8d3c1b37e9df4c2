package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class RemoteApiSpecsRequestBuilder extends GeneratedMessageBuilder {

    public RemoteApiSpecsRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
