package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class LaunchRequestBuilder extends GeneratedMessageBuilder {

    public LaunchRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
